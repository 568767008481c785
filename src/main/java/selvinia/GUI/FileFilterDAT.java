/*
 * Lets a file chooser show folders and .dat files, matching the extension in any letter case;
 * getExtension returns that extension without its dot.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .dat files (SELVINIA model).
 */
public class FileFilterDAT extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".dat");
   }
   
   @Override
   public String getDescription() {
      return ".dat files SELVINIA Model";
   }
   
   @Override
   public String getExtension() {
      return "dat";
   }
}
