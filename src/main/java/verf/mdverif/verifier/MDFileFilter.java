package verf.mdverif.verifier;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter for RTL file
 */
public class MDFileFilter extends FileFilter
{

   /////////////////////////////////////////////////////////////////////////////

   public MDFileFilter()
   {
   }

   /////////////////////////////////////////////////////////////////////////////

   public boolean accept(File f)
   {
      // Directories are not exempted, so the chooser hides subfolders unless "all files" is
      // picked. The match is case-sensitive: ".RTL" is rejected.
      String s = f.getName();
      return s.endsWith(".rtl");
   }

   /////////////////////////////////////////////////////////////////////////////

   public String getDescription()
   {
      // Text shown in the file chooser's filter list; it names the extension accepted by accept.
      return "Modechart RTL specification file - *.rtl";
   }

   /////////////////////////////////////////////////////////////////////////////
}
