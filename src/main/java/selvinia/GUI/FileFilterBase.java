/*
 * Abstract Swing file-chooser filter that also reports a default extension. Static factories map a
 * file name or a lower-case extension to a new concrete filter, and return null when there is no
 * match.
 */
package selvinia.GUI;

import javax.swing.filechooser.FileFilter;

public abstract class FileFilterBase extends FileFilter {
   
   public abstract String getExtension();
   
   public static FileFilterBase getFilterFromFilenameExtension(String fileNameWithExtension) {
      try {
         // The last dot-separated part is taken as the extension: "run.A.GEL" gives "gel". A name
         // with no dot is treated as its own extension.
         String[] parts = fileNameWithExtension.split("\\."); //the . needs to be escaped.
         // Split drops trailing empty strings, so a name such as "." or ".." gives an empty array
         // and returns null.
         if(parts.length <= 0)
            return null;
         String ext = parts[parts.length-1].toLowerCase();
         return getFilterFromExtension(ext);
      }
      catch(Exception e) {
         e.printStackTrace();
      }
      return null;
   }
   
   public static FileFilterBase getFilterFromExtension(String extensionLowerCase) {
      // Matching is case-sensitive, so callers must pass lower case; any unlisted extension
      // returns null.
      switch(extensionLowerCase) {
         case "cas":
            return new FileFilterCAS();
         case "dat":
            return new FileFilterDAT();
         case "dme":
            return new FileFilterDME();
         case "dmeflt":
            return new FileFilterDMEFLT();
         case "flt":
            return new FileFilterFLT();
         case "gdu":
            return new FileFilterGDU();
         case "gel":
            return new FileFilterGEL();
         case "gph":
            return new FileFilterGPH();
         case "itl":
            return new FileFilterITL();
         case "ldu":
            return new FileFilterLDU();
         case "lel":
            return new FileFilterLEL();
         case "psc":
            return new FileFilterPSC();
         case "pts":
            return new FileFilterPTS();
         case "wrs":
            return new FileFilterWRS();
         default:
            return null;
      }
   }
}
