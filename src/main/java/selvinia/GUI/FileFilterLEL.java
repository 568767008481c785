/*
 * Lets a file chooser show folders and .lel files, with names lowercased before the test so any
 * letter case matches; getExtension returns the extension without a dot.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .lel files (localizer element pattern).
 */
public class FileFilterLEL extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".lel");
   }
   
   @Override
   public String getDescription() {
      return ".lel files Azimuthal Element Pattern for Localizer";
   }
   
   @Override
   public String getExtension() {
      return "lel";
   }
}
