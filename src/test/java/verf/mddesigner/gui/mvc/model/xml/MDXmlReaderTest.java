/*
 * Round-trips a chart through MDXmlWriter and MDXmlReader. setUp draws three modes, one nested,
 * and three transitions in one view. It also sets a non-initial mode, a root description with
 * XML-special and non-ASCII characters, an unbounded timed transition, and a triggered one whose
 * last condition names a later transition. Reading the saved file into a second, empty view must
 * rebuild the same model object for object, and saving that model again must give identical text.
 * The other tests cover the Save As dialogs and a failed read that leaves the model as it was.
 */
package verf.mddesigner.gui.mvc.model.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static verf.SwingDriver.answer;
import static verf.SwingDriver.click;
import static verf.SwingDriver.drawMode;
import static verf.SwingDriver.drawTrans;
import static verf.SwingDriver.edt;
import static verf.SwingDriver.paint;
import static verf.SwingDriver.show;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTrigger;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTriggerItem;
import verf.mddesigner.gui.mvc.view.MGUIFileFilter;
import verf.mddesigner.gui.mvc.view.MGUIView;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTransKnot;

/**
 * Save As and Open: a drawn chart written by MDXmlWriter and read back by MDXmlReader.
 */
public class MDXmlReaderTest {

  /**
   * JUnit makes a fresh folder for each test and deletes it afterwards, so files written here
   * never meet between tests.
   */
  @Rule
  public TemporaryFolder c_folder = new TemporaryFolder();

  /**
   * c_view holds the chart that is saved, and c_view2 starts empty and receives what is read; each
   * is shown in its own frame, which tearDown disposes.
   */
  private MGUIView c_view;
  private MGUIView c_view2;
  private JFrame c_frame;
  private JFrame c_frame2;

  @Before
  public void setUp() throws Exception {
    edt ( () -> { c_view = new MGUIView(); c_view2 = new MGUIView(); } );
    c_frame = show ( c_view );
    c_frame2 = show ( c_view2 );
    edt ( () -> {
      drawMode ( c_view, 100, 100, 400, 350 );   // NewMode0 in Root
      drawMode ( c_view, 150, 150, 300, 300 );   // NewMode1 in NewMode0
      drawMode ( c_view, 500, 100, 700, 250 );   // NewMode2 in Root
      // Points come in x, y pairs: (350, 120) lies in NewMode0, (550, 150) lies in NewMode2, and
      // (450, 50) becomes the bend, which gives the three knots checked later.
      drawTrans ( c_view, 350, 120, 450, 50, 550, 150 );   // NewMode0 -> NewMode2, one bend
      drawTrans ( c_view, 600, 200, 380, 330 );            // NewMode2 -> NewMode0
      // (200, 200) lies inside both NewMode0 and the nested NewMode1, and the transition starts
      // from the innermost one, NewMode1.
      drawTrans ( c_view, 200, 200, 600, 230 );            // NewMode1 -> NewMode2
    });
    MModel model = c_view.getModel();
    // One mode is made non-initial, so the saved chart holds both values of the initial flag.
    model.getModeByName ( "NewMode2" ).getProperty().setInitial ( false );
    // Characters that XML must escape, next to a non-ASCII letter, test both escaping and the
    // UTF-8 text compared at the end.
    model.getRootMode().getProperty().setDescription ( "a < b & c in Zürich" );
    MDTrans t1 = (MDTrans) model.getAllTrans().get ( 0 );
    MDTrans t2 = (MDTrans) model.getAllTrans().get ( 1 );
    // An upper bound of Integer.MAX_VALUE is what the expected string "(2, inf)" shows as inf.
    t1.getProperty().setAtrib ( new MDTransPropertyTimed ( 2, Integer.MAX_VALUE ) );
    MDTransPropertyTrigger trigger = new MDTransPropertyTrigger();
    // Item types, as the expected string shows them: 0 is entering a mode (-> NewMode1), 1 is
    // leaving one (NewMode2 ->), and 2 is a transition written by its two modes (NewMode1 ->
    // NewMode2).
    trigger.addItem ( new MDTransPropertyTriggerItem ( 0, model.getModeByName ( "NewMode1" ) ) );
    trigger.addItem ( new MDTransPropertyTriggerItem ( 1, model.getModeByName ( "NewMode2" ) ) );
    // A transition that comes after t2 in the file.
    trigger.addItem ( new MDTransPropertyTriggerItem ( 2, (MDTrans) model.getAllTrans().get ( 2 ) ) );
    // Type 0 marks t2 as triggered, matching the trigger property set next.
    t2.getProperty().setType ( 0 );
    t2.getProperty().setAtrib ( trigger );
    t2.getProperty().setDescription ( "triggered" );
  }

  @After
  public void tearDown() throws Exception {
    edt ( () -> { c_frame.dispose(); c_frame2.dispose(); } );
  }

  /**
   * Compares a read mode tree with the drawn one: property fields, the drawable's four
   * coordinates, and the drawable's link back to its own mode. It then compares children
   * recursively and in order, so an extra, missing or reordered mode fails.
   */
  private void assertSameMode ( MDMode expected, MDMode actual ) {
    assertEquals ( expected.getProperty().getName(), actual.getProperty().getName() );
    assertEquals ( expected.getProperty().getMode(), actual.getProperty().getMode() );
    assertEquals ( expected.getProperty().getInitial(), actual.getProperty().getInitial() );
    assertEquals ( expected.getProperty().getDescription(), actual.getProperty().getDescription() );
    assertEquals ( expected.getDrawableComponent().getX(), actual.getDrawableComponent().getX() );
    assertEquals ( expected.getDrawableComponent().getY(), actual.getDrawableComponent().getY() );
    assertEquals ( expected.getDrawableComponent().getX1(), actual.getDrawableComponent().getX1() );
    assertEquals ( expected.getDrawableComponent().getY1(), actual.getDrawableComponent().getY1() );
    assertSame ( actual, actual.getDrawableComponent().getTreeComponent() );
    assertEquals ( expected.getChildren().size(), actual.getChildren().size() );
    for ( int i = 0; i < expected.getChildren().size(); i++ )
      assertSameMode ( (MDMode) expected.getChildren().get ( i ), (MDMode) actual.getChildren().get ( i ) );
  }

  @Test
  public void openGivesTheSavedChartAndSavesTheSameFile() throws Exception {
    final File file = c_folder.newFile ( "chart.mch" );
    final File file2 = c_folder.newFile ( "again.mch" );
    // The writer saves and the reader loads as soon as they are constructed, and the load fills
    // c_view2's model.
    new MDXmlWriter ( c_view.getModel(), file.getPath() );
    edt ( () -> new MDXmlReader ( c_view2.getModel(), file.getPath() ) );

    MModel model = c_view.getModel();
    MModel model2 = c_view2.getModel();
    assertSameMode ( model.getRootMode(), model2.getRootMode() );
    // The nesting survives the round trip: NewMode1 is read back as a child of NewMode0.
    assertEquals ( "NewMode0", model2.getModeByName ( "NewMode1" ).getParent().getProperty().getName() );

    assertEquals ( 3, model2.getAllTrans().size() );
    for ( int i = 0; i < 3; i++ ) {
      MDTrans trans = (MDTrans) model.getAllTrans().get ( i );
      MDTrans trans2 = (MDTrans) model2.getAllTrans().get ( i );
      // The endpoints must be the read model's own mode objects, found by name, not merely equal
      // copies.
      assertSame ( model2.getModeByName ( trans.getMode1().getProperty().getName() ), trans2.getMode1() );
      assertSame ( model2.getModeByName ( trans.getMode2().getProperty().getName() ), trans2.getMode2() );
      assertEquals ( trans.getProperty().getType(), trans2.getProperty().getType() );
      assertEquals ( trans.getProperty().getDescription(), trans2.getProperty().getDescription() );
      assertEquals ( trans.getStringProperty(), trans2.getStringProperty() );
      assertSame ( trans2, trans2.getDrawableComponent().getTrans() );
      ArrayList knots = trans.getDrawableComponent().getAllKnots();
      ArrayList knots2 = trans2.getDrawableComponent().getAllKnots();
      assertEquals ( knots.size(), knots2.size() );
      for ( int j = 0; j < knots.size(); j++ ) {
        assertEquals ( ((MGUIDrawableTransKnot) knots.get ( j )).getX(), ((MGUIDrawableTransKnot) knots2.get ( j )).getX() );
        assertEquals ( ((MGUIDrawableTransKnot) knots.get ( j )).getY(), ((MGUIDrawableTransKnot) knots2.get ( j )).getY() );
      }
    }
    assertEquals ( 3, ((MDTrans) model2.getAllTrans().get ( 0 )).getDrawableComponent().getKnotNum() );
    assertEquals ( "(2, inf)", ((MDTrans) model2.getAllTrans().get ( 0 )).getStringProperty() );
    assertEquals ( "-> NewMode1 or NewMode2 -> or NewMode1 -> NewMode2", ((MDTrans) model2.getAllTrans().get ( 1 )).getStringProperty() );
    Vector items = ((MDTransPropertyTrigger) ((MDTrans) model2.getAllTrans().get ( 1 )).getProperty().getAtrib()).getItems();
    // The reference resolves to the very object read as the third transition, not to a copy.
    assertSame ( model2.getAllTrans().get ( 2 ), ((MDTransPropertyTriggerItem) items.get ( 2 )).getTrans() );
    paint ( c_view2.getPanel() );

    new MDXmlWriter ( model2, file2.getPath() );
    // Saving the read model must give the first file's exact text, so any field the reader loses
    // or reorders fails here.
    assertEquals ( new String ( Files.readAllBytes ( file.toPath() ), "UTF-8" ), new String ( Files.readAllBytes ( file2.toPath() ), "UTF-8" ) );
  }

  @Test
  public void saveAsAsksBeforeOverwritingAndSaysWhenItCannotSave() throws Exception {
    final File file = c_folder.newFile ( "chart.mch" );
    // Writing "old" first means the chosen file exists, so Save As has to ask before overwriting
    // it.
    Files.write ( file.toPath(), "old".getBytes ( "UTF-8" ) );
    // The overwrite question shut by its close box keeps the file.
    assertEquals ( 1, answer ( file, () -> click ( c_view, "jButtonSaveAs" ) ).size() );
    assertEquals ( "old", new String ( Files.readAllBytes ( file.toPath() ), "UTF-8" ) );

    // The folder "missing" does not exist, so the write fails and the one message collected is the
    // error.
    Vector<String> messages = answer ( new File ( c_folder.getRoot(), "missing/chart.mch" ), () -> click ( c_view, "jButtonSaveAs" ) );
    assertEquals ( 1, messages.size() );
    assertTrue ( messages.get ( 0 ).startsWith ( "The file could not be saved" ) );
    // The chooser's filter lets the user into folders.
    assertTrue ( new MGUIFileFilter().accept ( c_folder.newFolder ( "charts" ) ) );
  }

  @Test
  public void aFileThatCannotBeReadLeavesTheModelAsItWas() throws Exception {
    final MModel model = c_view.getModel();
    // Reading a file that does not exist must change nothing: the same three transitions, the same
    // two root children, and the same drawable hit at (200, 200).
    edt ( () -> new MDXmlReader ( model, new File ( c_folder.getRoot(), "missing.mch" ).getPath() ) );
    assertEquals ( 3, model.getAllTrans().size() );
    assertEquals ( 2, model.getRootMode().getChildren().size() );
    // (200, 200) lies inside both NewMode0 and NewMode1, and the hit test returns the nested
    // NewMode1's drawable.
    assertSame ( model.getModeByName ( "NewMode1" ).getDrawableComponent(), c_view.getPanel().getIntersectedObj ( 200, 200, null, "MGUIDrawableMode" ) );
  }

}
