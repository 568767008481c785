/*
 * Lets a file chooser show folders and .pts files, matching the extension in any letter case;
 * getExtension returns that extension without its dot.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .pts files (simulation results).
 */
public class FileFilterPTS extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".pts");
   }
   
   @Override
   public String getDescription() {
      return ".pts files Simulation Results";
   }
   
   @Override
   public String getExtension() {
      return "pts";
   }
}
