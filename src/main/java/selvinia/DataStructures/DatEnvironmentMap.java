package selvinia.DataStructures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the free-form key/value pairs of a .DAT file. They are stored after the token text, one
 * "key=value" per line.
 */
public class DatEnvironmentMap
{

    HashMap<String, String> environment;//lets you put in any key/value pairs.
    protected String token = "ENVIRONMENT_KEY_VALUES";

    public String getToken()
    {
        return token;
    }

    public void setToken(String newToken)
    {
        token = newToken;
    }

    /**
     * Returns a new String on each call. It has the same text as the initial value of token, so it
     * ignores any value set through setToken.
     */
    public final static String getDefaultToken()
    {
        return new String("ENVIRONMENT_KEY_VALUES");
    }

    public DatEnvironmentMap()
    {
        environment = new HashMap<String, String>();
    }

    public HashMap<String, String> getMap()
    {
        return environment;
    }

    @Override
    public String toString()
    {
        String s = "";
        for (Map.Entry<String, String> e : environment.entrySet())
        {
            s += e.getKey() + "=" + e.getValue() + "\n";
        }
        return s;
    }

    public boolean fromString(String s)
    {
        try
        {
            // Lines without "=" are ignored. A repeated key keeps the last value seen. If an
            // exception is thrown, it returns false, and any pairs already put stay in the map.
            String[] a = s.trim().split("\\n");
            for (int i = 0; i < a.length; i++)
            {
                if (a[i].contains("="))
                {
                    // Example: " a = b=c " gives key "a" and value "b=c".
                    String[] b = a[i].trim().split("=", 2);//split on the first equals sign
                    if ( b. length >= 1 )
                    { String key =  b[0].trim();
                      String val = "";
                      if ( b.length >= 2 )
                          val = b[1].trim(); //get the value associated with the key, if any
                       environment.put ( key, val );
                    }
                }
            }
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

    }

    void populateFromDatFile(String fileContents)
    {
        // String.split treats the token as a regex. t[1] is only the text between the first and
        // the second occurrence of the token.
        String[] t = fileContents.split(token); //split into the items before and after the environment key values

        // With no token in the contents, the map is left unchanged.
        if ( t.length <= 1 )
            return;
        
        String[] tt = t[1].split("\n");//t[0] is the part of the file before the environment key values
        for (int i = 0; i < tt.length; i++)
        {
            System.out.println("Index " + i + "  " + tt[i]);
            if (tt[i].contains("="))
            {
                // Unlike fromString, key and value are stored untrimmed. A line ending "\r" keeps
                // it in the value.
                String[] ttt = tt[i].split("=", 2); //limit 2: only the first equals sign splits, [1] may contain further ones
                environment.put(ttt[0], ttt[1]);
            }
        }

        for (Map.Entry<String, String> e : environment.entrySet())
        {
            System.out.println(e.getKey() + "=" + e.getValue());
        }

    }

    Set<Map.Entry<String, String>> getEntries()
    {
        return environment.entrySet();
    }

    /**
     * Static variant that loads the environment values from file contents
     * without needing a DatEnvironmentMap instance.
     */
    public static HashMap<String, String> createEnvironmentMapFromFile(String fileContents)
    {
        HashMap<String, String> environment = new HashMap<String, String>();
       
        // This always uses the default token, never an instance's token.
        String[] t = fileContents.split(getDefaultToken());
        if ( t.length < 2 )
            return environment;
        
        String[] tt = t[1].trim().split("\n");
        for (int i = 0; i < tt.length; i++)
        {
            System.out.println("Index " + i + "  " + tt[i]);
            // A line with no "=" splits into one piece and is skipped by the length check.
            String[] ttt = tt[i].split("=", 2);
            if ( ttt.length >= 2 )
                environment.put(ttt[0], ttt[1]);
        }

        for (Map.Entry<String, String> e : environment.entrySet())
        {
            System.out.println(e.getKey() + "=" + e.getValue());
        }
        return environment;
    }

    /**
     * Removes every key that contains "iterator" anywhere, not just as a prefix.
     */
    void removeOldIterationData()
    {

        // Keys are collected first, because removing them while iterating entrySet would throw
        // ConcurrentModificationException.
        ArrayList<String> toRemove = new ArrayList<String>();
        for (Map.Entry<String, String> e : environment.entrySet())
        {
            if (e.getKey().contains("iterator"))
            {
                toRemove.add(e.getKey());
            }
        }
        //now remove the collected keys
        for (int i = 0; i < toRemove.size(); i++)
        {
            environment.remove(toRemove.get(i));
        }
    }
}
