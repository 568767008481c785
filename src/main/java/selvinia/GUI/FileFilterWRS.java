/*
 * Lets a file chooser show folders and .wrs files; names are lowercased first, so .WRS matches
 * too, and getExtension returns the bare extension.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .wrs files (wire scatterers).
 */
public class FileFilterWRS extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".wrs");
   }
   
   @Override
   public String getDescription() {
      return ".wrs files Wire Scatterers";
   }
   
   @Override
   public String getExtension() {
      return "wrs";
   }
}
