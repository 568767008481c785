/*
 * Lets a file chooser show folders and .itl files, matching the extension in any letter case;
 * getExtension returns that extension without its dot.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .itl files (iteration list).
 */
public class FileFilterITL extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".itl");
   }
   
   @Override
   public String getDescription() {
      return ".itl files Iteration List";
   }
   
   @Override
   public String getExtension() {
      return "itl";
   }
}
