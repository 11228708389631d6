package verf.core;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.java.plugin.ObjectFactory;
import org.java.plugin.PluginManager;
import org.java.plugin.standard.StandardPluginLocation;

import verf.mddesigner.MDDesigner;
import verf.mddesigner.MDDesignerTool;
import verf.mdverif.MDVerif;
import verf.mdverif.MDVerifTool;

/**
 * Starts the program: JPF publishes and activates both plug-ins, and one window shows both tools.
 */
public class Verf {

  /**
   * JPF's manager; shut down when the window is closed, which stops both plug-ins.
   */
  static PluginManager c_manager;

  /**
   * The window, with one tab per tool.
   */
  static JFrame c_frame;

  /**
   * Publishes and activates both plug-ins, then shows the designer and the verifier in one window.
   */
  public static void main ( String[] args ) throws Exception {
    c_manager = ObjectFactory.newInstance().createManager();
    c_manager.publishPlugins ( new PluginManager.PluginLocation[] {
        location ( "/verf/mddesigner/" ), location ( "/verf/mdverif/" ) } );
    c_manager.activatePlugin ( MDDesigner.PLUGIN_ID );
    c_manager.activatePlugin ( MDVerif.PLUGIN_ID );

    JTabbedPane tabs = new JTabbedPane();
    JPanel panel = new JPanel();
    new MDDesignerTool().init ( panel );
    tabs.addTab ( MDDesigner.PLUGIN_ID, panel );
    panel = new JPanel();
    new MDVerifTool().init ( panel );
    tabs.addTab ( MDVerif.PLUGIN_ID, panel );

    c_frame = new JFrame ( "Verf" );
    c_frame.getContentPane().add ( tabs );
    // The listener runs before the frame's own close operation ends the program.
    c_frame.setDefaultCloseOperation ( JFrame.EXIT_ON_CLOSE );
    c_frame.addWindowListener ( new WindowAdapter() {
      public void windowClosing ( WindowEvent e ) {
        c_manager.shutdown();
      }
    });
    c_frame.pack();
    c_frame.setVisible ( true );
  }

  /**
   * The plug-in folder and its manifest, as found on the class path.
   */
  private static PluginManager.PluginLocation location ( String folder ) {
    return new StandardPluginLocation ( Verf.class.getResource ( folder ),
                                        Verf.class.getResource ( folder + "plugin.xml" ) );
  }

}
