/*
 * Lets a file chooser show folders and .flt files; names are lowercased first, so .FLT matches
 * too, and getExtension returns the bare extension.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .flt files (flight parameters).
 */
public class FileFilterFLT extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".flt");
   }
   
   @Override
   public String getDescription() {
      return ".flt files Flight Parameters";
   }
   
   @Override
   public String getExtension() {
      return "flt";
   }
}
