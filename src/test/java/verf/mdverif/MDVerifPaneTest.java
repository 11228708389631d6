package verf.mdverif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static verf.SwingDriver.answer;
import static verf.SwingDriver.click;
import static verf.SwingDriver.drawMode;
import static verf.SwingDriver.drawTrans;
import static verf.SwingDriver.edt;
import static verf.SwingDriver.field;
import static verf.SwingDriver.paint;
import static verf.SwingDriver.show;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTrigger;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTriggerItem;
import verf.mddesigner.gui.mvc.view.MGUIView;
import verf.mdverif.cg.MDVerifCG;
import verf.mdverif.cg.MDVerifCGNode;
import verf.mdverif.model.entities.MDVerifMode;
import verf.mdverif.sg.MDVerifSG;
import verf.mdverif.verifier.MDFileFilter;
import verf.mdverif.verifier.MDVerifDialog;
import verf.mdverif.verifier.MDVerifStats;

/**
 * The verifier's jobs on a chart designed in the same JVM: Root holds A (initial), B and C;
 * A -> B is timed (0, 1), A -> C timed (3, 5) and B -> A triggered on entering B.
 *
 * Worked out by hand from the generator's rules: the root [Root, A] has the potential successors
 * [Root, B] and [Root, C]; C's SG node lies 2 after B's (-1 back to the root, +3 on to C), so C is
 * unreachable. [Root, B] goes on to [Root, A] with the event set {-> B}, whose global mode the root
 * holds, and a zero-weight edge enters it, so it is isomorphic to the root and its own successors
 * are dropped. The CG keeps 4 nodes (2 tree, 1 isomorphic, 1 unreachable) and 4 transitions; the
 * SG keeps 11 transitions (3 tree, 5 isomorphic, 3 unreachable).
 */
public class MDVerifPaneTest {

  @Rule
  public TemporaryFolder c_folder = new TemporaryFolder();

  private static MGUIView c_view;
  private static MDVerifPane c_pane;
  private static MDVerifMain c_verif;

  /**
   * Generates once for the class: every model and verifier made in this JVM stays registered in
   * the dispatcher.
   */
  @BeforeClass
  public static void generate() throws Exception {
    edt ( () -> { c_view = new MGUIView(); c_pane = new MDVerifPane(); } );
    show ( c_view );
    show ( c_pane );
    edt ( () -> {
      drawMode ( c_view, 100, 100, 300, 250 );   // NewMode0, A
      drawMode ( c_view, 500, 100, 700, 250 );   // NewMode1, B
      drawMode ( c_view, 100, 400, 300, 550 );   // NewMode2, C
      drawTrans ( c_view, 250, 200, 550, 200 );
      drawTrans ( c_view, 200, 240, 200, 450 );
      drawTrans ( c_view, 600, 120, 250, 120 );
    });
    MModel model = c_view.getModel();
    model.getModeByName ( "NewMode1" ).getProperty().setInitial ( false );
    model.getModeByName ( "NewMode2" ).getProperty().setInitial ( false );
    ((MDTrans) model.getAllTrans().get ( 1 )).getProperty().setAtrib ( new MDTransPropertyTimed ( 3, 5 ) );
    MDTrans trig = (MDTrans) model.getAllTrans().get ( 2 );
    trig.getProperty().setType ( 0 );
    trig.getProperty().setAtrib ( new MDTransPropertyTrigger() );
    ((MDTransPropertyTrigger) trig.getProperty().getAtrib()).addItem ( new MDTransPropertyTriggerItem ( 0, model.getModeByName ( "NewMode1" ) ) );

    c_verif = (MDVerifMain) field ( c_pane, "c_verif" );
    edt ( () -> click ( c_pane, "jButtonGenerate" ) );
  }

  @Test
  public void generateGraphsBuildsTheCGAndSGOfTheDesignersModel() throws Exception {
    assertSame ( c_view.getModel(), c_verif.getDesModel() );
    MDVerifCG cg = c_verif.getCG();
    Vector root = ((MDVerifCGNode) ((Vector) field ( cg, "c_nodes" )).get ( 0 )).getGlobalMode().getModes();
    assertEquals ( 2, root.size() );
    assertEquals ( "Root", ((MDVerifMode) root.get ( 0 )).getName() );
    assertEquals ( "NewMode0", ((MDVerifMode) root.get ( 1 )).getName() );
    assertEquals ( 4, cg.getTotalNodes() );
    assertEquals ( 1, cg.getTotalIsomorphicNodes() );
    assertEquals ( 1, cg.getTotalUnreachableNodes() );
    assertEquals ( 11, c_verif.getSGManager().getTotalTransCount() );

    JTabbedPane tabs = c_pane.getGraphTPane();
    assertEquals ( "CG graph", tabs.getTitleAt ( 0 ) );
    assertEquals ( "SG #1", tabs.getTitleAt ( 1 ) );
    paint ( cg );
    paint ( (MDVerifSG) ((Vector) field ( c_verif.getSGManager(), "c_sg" )).get ( 0 ) );
  }

  @Test
  public void displayFiltersHideAndShowTheirKindOfNode() throws Exception {
    Vector nodes = (Vector) field ( c_verif.getCG(), "c_nodes" );
    String[] boxes = { "jCheckBoxOrdinal", "jCheckBoxIsomorphic", "jCheckBoxUnreachable" };
    for ( int k = 0; k < boxes.length; k++ ) {
      final JCheckBox box = (JCheckBox) field ( c_pane, boxes[k] );
      edt ( () -> box.doClick() );
      for ( int i = 0; i < nodes.size(); i++ ) {
        MDVerifCGNode node = (MDVerifCGNode) nodes.get ( i );
        // Ordinal, isomorphic, unreachable: a node is of one kind.
        int kind = node.getUnreachable() ? 2 : node.getIsomorphic() ? 1 : 0;
        assertEquals ( kind != k, node.getPaint() );
      }
      paint ( c_verif.getCG() );
      edt ( () -> box.doClick() );
      for ( int i = 0; i < nodes.size(); i++ )
        assertTrue ( ((MDVerifCGNode) nodes.get ( i )).getPaint() );
    }
  }

  @Test
  public void verifierDialogAddsDeletesAndVerifiesFormulasAndWritesThemAsRTL() throws Exception {
    final MDVerifDialog dialog = new MDVerifDialog();
    final File file = c_folder.newFile ( "formulas.rtl" );
    edt ( () -> {
      dialog.setVerif ( c_verif );
      dialog.loadData();
      // Modes are listed children first: NewMode0, NewMode1, NewMode2, Root.
      String[] constants = { "0", "-1", "5" };
      for ( int i = 0; i < constants.length; i++ ) {
        ((JComboBox) field ( dialog, "jComboBoxType1" )).setSelectedIndex ( 0 );
        ((JComboBox) field ( dialog, "jComboBoxMode1" )).setSelectedIndex ( 1 );
        ((JTextField) field ( dialog, "jTextFieldConstant" )).setText ( constants[i] );
        ((JComboBox) field ( dialog, "jComboBoxType2" )).setSelectedIndex ( 1 );
        ((JComboBox) field ( dialog, "jComboBoxMode2" )).setSelectedIndex ( 0 );
        click ( dialog, "jButtonAdd" );
      }
      assertEquals ( "@(-> NewMode1, i) +5 <= @(NewMode0 -> , i)", ((JLabel) field ( dialog, "jLabelFormula3" )).getText() );
      click ( dialog, "jButtonDelete3" );
      assertEquals ( "", ((JLabel) field ( dialog, "jLabelFormula3" )).getText() );
      click ( dialog, "jButtonVerify" );
    });
    // Entering B and leaving A are the same event: at most 0 apart, not at most -1.
    assertEquals ( "@(-> NewMode1, i) +0 <= @(NewMode0 -> , i)", ((JLabel) field ( dialog, "jLabelFormula1" )).getText() );
    assertEquals ( "SAT", ((JLabel) field ( dialog, "jLabelResult1" )).getText() );
    assertEquals ( "UNSAT", ((JLabel) field ( dialog, "jLabelResult2" )).getText() );

    c_verif.getCG().generateRTL ( file, (Vector) field ( dialog, "c_formulas" ), c_verif.getSGManager() );
    assertEquals ( "V i(\n"
                   + "@(%E0, i)+0 =< @(%E1, i) and\n"
                   + "@(%E1, i)-1 =< @(%E0, i) and\n"
                   + "@(%E0, i)+0 =< @(%E1, i)\n"
                   + ")\n\nV i(@(%E1, i)+0 =< @(%E1, i) and @(%E1, i)-1 =< @(%E1, i))",
                   new String ( Files.readAllBytes ( file.toPath() ), "UTF-8" ) );

    // The rows below move up with their results.
    edt ( () -> click ( dialog, "jButtonDelete1" ) );
    assertEquals ( "@(-> NewMode1, i) -1 <= @(NewMode0 -> , i)", ((JLabel) field ( dialog, "jLabelFormula1" )).getText() );
    assertEquals ( "UNSAT", ((JLabel) field ( dialog, "jLabelResult1" )).getText() );
    assertEquals ( "", ((JLabel) field ( dialog, "jLabelResult2" )).getText() );
  }

  @Test
  public void generateToFileAsksBeforeOverwritingAndSaysWhenItCannotWrite() throws Exception {
    final MDVerifDialog dialog = new MDVerifDialog();
    final File file = c_folder.newFile ( "formulas.rtl" );
    Files.write ( file.toPath(), "old".getBytes ( "UTF-8" ) );
    edt ( () -> {
      dialog.setVerif ( c_verif );
      dialog.loadData();
      ((JComboBox) field ( dialog, "jComboBoxMode1" )).setSelectedIndex ( 1 );
      ((JComboBox) field ( dialog, "jComboBoxType2" )).setSelectedIndex ( 1 );
      click ( dialog, "jButtonAdd" );
    });
    // The overwrite question shut by its close box keeps the file.
    assertEquals ( 1, answer ( file, () -> click ( dialog, "jButtonGenerate" ) ).size() );
    assertEquals ( "old", new String ( Files.readAllBytes ( file.toPath() ), "UTF-8" ) );

    Vector<String> messages = answer ( new File ( c_folder.getRoot(), "missing/formulas.rtl" ), () -> click ( dialog, "jButtonGenerate" ) );
    assertEquals ( 1, messages.size() );
    assertTrue ( messages.get ( 0 ).startsWith ( "The file could not be written" ) );
    // The chooser's filter lets the user into folders.
    assertTrue ( new MDFileFilter().accept ( c_folder.newFolder ( "specs" ) ) );
  }

  /**
   * A -> B timed (2, inf) and B -> C timed (3, inf): with no upper bounds there is no edge back,
   * so each search from B's SG node runs out of successors after finding C's, 3 later.
   */
  @Test
  public void verifyUsesTheDistancesFoundInAGraphWithoutCycles() throws Exception {
    final MGUIView[] view = new MGUIView[1];
    edt ( () -> view[0] = new MGUIView() );
    show ( view[0] );
    edt ( () -> {
      drawMode ( view[0], 100, 100, 300, 250 );
      drawMode ( view[0], 500, 100, 700, 250 );
      drawMode ( view[0], 500, 400, 700, 550 );
      drawTrans ( view[0], 250, 200, 550, 200 );
      drawTrans ( view[0], 600, 240, 600, 450 );
    });
    final MModel model = view[0].getModel();
    model.getModeByName ( "NewMode1" ).getProperty().setInitial ( false );
    model.getModeByName ( "NewMode2" ).getProperty().setInitial ( false );
    ((MDTrans) model.getAllTrans().get ( 0 )).getProperty().setAtrib ( new MDTransPropertyTimed ( 2, Integer.MAX_VALUE ) );
    ((MDTrans) model.getAllTrans().get ( 1 )).getProperty().setAtrib ( new MDTransPropertyTimed ( 3, Integer.MAX_VALUE ) );

    final MDVerifMain verif = (MDVerifMain) field ( new MDVerifPane(), "c_verif" );
    final MDVerifDialog dialog = new MDVerifDialog();
    edt ( () -> {
      // Straight to this verifier: the dispatcher would hand the model to every one in this JVM.
      verif.generateGraphs ( model );
      dialog.setVerif ( verif );
      dialog.loadData();
      String[] constants = { "0", "3", "4" };
      for ( int i = 0; i < constants.length; i++ ) {
        ((JComboBox) field ( dialog, "jComboBoxMode1" )).setSelectedIndex ( 1 );
        ((JTextField) field ( dialog, "jTextFieldConstant" )).setText ( constants[i] );
        ((JComboBox) field ( dialog, "jComboBoxMode2" )).setSelectedIndex ( 2 );
        click ( dialog, "jButtonAdd" );
      }
      click ( dialog, "jButtonVerify" );
    });
    assertEquals ( "@(-> NewMode1, i) +3 <= @(-> NewMode2, i)", ((JLabel) field ( dialog, "jLabelFormula2" )).getText() );
    // The longest path is 3, so not at most 0; the shortest is 3, so at least 3 and not 4.
    assertEquals ( "UNSAT", ((JLabel) field ( dialog, "jLabelResult1" )).getText() );
    assertEquals ( "SAT", ((JLabel) field ( dialog, "jLabelResult2" )).getText() );
    assertEquals ( "UNSAT", ((JLabel) field ( dialog, "jLabelResult3" )).getText() );
  }

  @Test
  public void startVerifierBeforeAnyGenerationHasNoModeToAdd() throws Exception {
    final MDVerifDialog dialog = new MDVerifDialog();
    final MDVerifPane fresh = new MDVerifPane();
    edt ( () -> {
      dialog.setVerif ( (MDVerifMain) field ( fresh, "c_verif" ) );
      dialog.loadData();
    });
    Vector<String> messages = answer ( null, () -> click ( dialog, "jButtonAdd" ) );
    assertEquals ( "There are no modes to choose from!", messages.get ( 0 ) );
    assertEquals ( "", ((JLabel) field ( dialog, "jLabelFormula1" )).getText() );
  }

  @Test
  public void showStatisticsShowsZerosThenTheFiguresOfTheGraphs() throws Exception {
    final MDVerifStats stats = new MDVerifStats();
    final MDVerifPane fresh = new MDVerifPane();
    edt ( () -> {
      stats.setVerif ( (MDVerifMain) field ( fresh, "c_verif" ) );
      stats.loadData();
    });
    JLabel[] values = (JLabel[]) field ( stats, "jLabelValues" );
    for ( int i = 0; i < values.length; i++ )
      assertEquals ( "0", values[i].getText() );

    edt ( () -> {
      stats.setVerif ( c_verif );
      stats.loadData();
    });
    String[] figures = { "4", "2", "1", "1", "4", "11", "3", "5", "3" };
    for ( int i = 0; i < values.length; i++ )
      assertEquals ( figures[i], values[i].getText() );
  }

}
