/*
 * Loads a plate scatterer group from ./para/747.psc, flattens the vertices of every plate into one
 * list of x, y, z values each multiplied by 0.3048, and sends the count and the list to the main
 * view's ssc as a NetMsgCreateRawWO message.
 */
package selvinia.ScattererSteamieInterface;

import java.util.ArrayList;

import selvinia.DataStructures.Scatterers.SCPlate;
import selvinia.DataStructures.Scatterers.ScattererGroupPlates;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class ScattererGrouptoSTEAMiE
{
   public static void main()
   {
      try
      {
         ScattererGroupPlates sg = new ScattererGroupPlates("./para/747.psc");
         ArrayList<Double> x = new ArrayList<>();
         ArrayList<SCPlate> scats = sg.getScattererPlates();
         for (int i = 0; i < scats.size(); i++)
         {
            ArrayList<Vec3> verts = scats.get(i).getVertices();
            for (int j = 0; j < verts.size(); j++)
            {
               // Three values per vertex, so two plates of four vertices give 24 entries; a vertex
               // at x = 10 is sent as 3.048.
               x.add(verts.get(j).x * 0.3048);
               x.add(verts.get(j).y * 0.3048);
               x.add(verts.get(j).z * 0.3048);
            }
         }
         
         ((SELVINIAView)(SELVINIAApp.getApplication().getMainView())).ssc.
             sendMessageToSTEAMiE("NetMsgCreateRawWO", new Object[] {x.size(), x});
         
         System.out.println("Size: " + x.size());
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
}
