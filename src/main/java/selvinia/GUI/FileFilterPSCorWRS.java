/*
 * File-chooser filter that shows directories, plus files ending in .psc or .wrs regardless of
 * case.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .psc and .wrs files.
 */
public class FileFilterPSCorWRS extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".psc")
            || f.getName().toLowerCase().endsWith(".wrs");
   }
   
   @Override
   public String getDescription() {
      return ".psc or .wrs files";
   }
   
   @Override
   public String getExtension() {
      // Returns a combined label rather than either real file extension.
      return "pscORwrs";
   }
}
