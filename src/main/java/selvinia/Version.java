/*
 * Reads build information from /appinfo.properties on the classpath, namely the build date text
 * and the git revision. From these it derives a release file name, which OUNPPMVersion parses into
 * a version object. Each getter reloads the properties resource on every call.
 */
package selvinia;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import selvinia.AutoUpdater.OUNPPMVersion;

import steamieipc.Main;

/**
* Class indicating build information.
* 
*/
public class Version
{
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy MMM dd HH:mm:ss zzz", Locale.US);
    
    public static OUNPPMVersion getVersion()
    {
        return OUNPPMVersion.getVersionFromFileName(getFileVersionInfo());
    }
    
    public static String getCompileTimeStr()
    {
        try
        {
            // The leading slash makes the path absolute on the classpath; if the resource is
            // missing, in is null, props.load throws, and the catch returns null after printing
            // the stack trace.
            InputStream in = Main.class.getResourceAsStream("/appinfo.properties");
            Properties props = new Properties();
            props.load(in);
        
            String s = props.getProperty("program.BUILDDATE");
            return s;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    public static String getGitRevision()
    {
        try
        {
            InputStream in = Main.class.getResourceAsStream("/appinfo.properties");
            Properties props = new Properties();
            props.load(in);
        
            String s = props.getProperty("program.GITREV");
            return s;
        }
        catch(Exception e)
        {
            // A missing resource or key failure falls back to "GIT.NA" without logging.
            return "GIT.NA";
        }
    }
    
    public static Date getCompileTime()
    {    
        try
        {
            // Parses with the shared sdf pattern; a null or mismatched build date text throws,
            // which is caught, and the method returns null.
            Date d = sdf.parse(getCompileTimeStr());
            return d;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFileVersionInfo()
    {
        // Colons and spaces become dots; for example, revision "r1" and build text "A B 10:20"
        // give "OUNPPM.r1.A.B.10.20.zip". A null build date text throws NullPointerException here.
        String s = "OUNPPM." + getGitRevision() + "." + getCompileTimeStr().replace(':', '.').replace(' ', '.') + ".zip"; 
        return s;
    }
    
    public static void main(String[] args) 
    {
        System.out.println("Date is: " + sdf.format(getCompileTime()) + "...\n");
        System.out.println("File Version is " + getFileVersionInfo());
        System.out.println("Git VER: " + getGitRevision() + "...\n");
    }
}
