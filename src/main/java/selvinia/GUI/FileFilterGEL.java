/*
 * Lets a file chooser show folders and .gel files, with names lowercased before the test so any
 * letter case matches; getExtension returns the extension without a dot.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .gel files (glideslope element pattern).
 */
public class FileFilterGEL extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".gel");
   }
   
   @Override
   public String getDescription() {
      return ".gel files Azimuthal Element Pattern for Glideslope";
   }
   
   @Override
   public String getExtension() {
      return "gel";
   }
}
