/*
 * Lets a file chooser show folders and .psc files; names are lowercased first, so .PSC matches
 * too, and getExtension returns the bare extension.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .psc files (plate scatterers).
 */
public class FileFilterPSC extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".psc");
   }
   
   @Override
   public String getDescription() {
      return ".psc files Plate Scatterers";
   }
   
   @Override
   public String getExtension() {
      return "psc";
   }
}
