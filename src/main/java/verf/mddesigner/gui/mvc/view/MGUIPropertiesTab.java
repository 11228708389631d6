/*
 * Tabbed area that shows the property editor for the current selection. Each load removes every
 * tab and builds a fresh mode or transition pane, so there is at most one tab at a time. The
 * transition pane also receives the view's model.
 */
package verf.mddesigner.gui.mvc.view;

import javax.swing.JTabbedPane;

import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTransProperty;

public class MGUIPropertiesTab extends JTabbedPane
{
    private MGUIModePane c_modetab = null;
    private MGUITransPane c_transtab = null;
    private MGUIView c_view;
    
    public MGUIPropertiesTab(MGUIView view)
    {
        this.c_view = view;
    }
    
    public void loadModeProps(MDModeProperty prop)
    {
        this.removeAll();
        this.c_modetab = new MGUIModePane(prop);
        this.add("Mode property", c_modetab);
    }

    void loadTransProps(MDTransProperty prop) {
        this.removeAll();
        this.c_transtab = new MGUITransPane(prop, this.c_view.getModel());
        this.add("Transition property", this.c_transtab);
    }
    
    
}
