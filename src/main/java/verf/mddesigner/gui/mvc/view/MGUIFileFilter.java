/*
 * File chooser filter that shows only names ending in .mch. The match is case-sensitive, and
 * directories pass only if their name matches.
 */
package verf.mddesigner.gui.mvc.view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class MGUIFileFilter  extends FileFilter{

    @Override
    public boolean accept(File file) {
        String filename = file.getName();
        return filename.endsWith(".mch");
    }

    @Override
    public String getDescription() {
        return "Modechart specification file - *.mch";
    }

}
