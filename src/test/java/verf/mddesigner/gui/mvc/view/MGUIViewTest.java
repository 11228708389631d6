/*
 * Drives the designer through its view. setUp draws modes A and B side by side and one transition
 * from A through a bend to B, and each test selects, edits or paints them. The selected object is
 * seen through the first tab of the view's properties tab, whose pane must hold that object's
 * property in c_prop. Edits typed into the mode and transition panes reach the model only on
 * Apply, which the tests check both before and after clicking it.
 */
package verf.mddesigner.gui.mvc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static verf.SwingDriver.click;
import static verf.SwingDriver.drawMode;
import static verf.SwingDriver.drawTrans;
import static verf.SwingDriver.edt;
import static verf.SwingDriver.field;
import static verf.SwingDriver.paint;
import static verf.SwingDriver.select;
import static verf.SwingDriver.show;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTrigger;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTriggerItem;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTransKnot;

/**
 * The designer's jobs, through the view, its controler and its property panes.
 */
public class MGUIViewTest {

  private MGUIView c_view;
  private JFrame c_frame;
  /**
   * These are the first and second root children and the only transition, fetched after drawing so
   * that each test starts from the same chart.
   */
  private MDMode c_a;
  private MDMode c_b;
  private MDTrans c_trans;

  @Before
  public void setUp() throws Exception {
    edt ( () -> c_view = new MGUIView() );
    c_frame = show ( c_view );
    edt ( () -> {
      // A spans (100, 100) to (300, 250) and B spans (500, 100) to (700, 250), so the transition's
      // first point (250, 200) lies in A and its last point (550, 200) lies in B.
      drawMode ( c_view, 100, 100, 300, 250 );
      drawMode ( c_view, 500, 100, 700, 250 );
      // From A down to a bend at (400, 400) and up to B.
      drawTrans ( c_view, 250, 200, 400, 400, 550, 200 );
    });
    // Root children come in drawing order, as the names NewMode0 and NewMode1 confirm.
    c_a = (MDMode) c_view.getModel().getRootMode().getChildren().get ( 0 );
    c_b = (MDMode) c_view.getModel().getRootMode().getChildren().get ( 1 );
    c_trans = (MDTrans) c_view.getModel().getAllTrans().get ( 0 );
  }

  @After
  public void tearDown() throws Exception {
    edt ( () -> c_frame.dispose() );
  }

  /**
   * This is the property pane in the first tab: a mode pane or a transition pane, depending on
   * what was selected or drawn last.
   */
  private Object pane() throws Exception {
    return ((MGUIPropertiesTab) field ( c_view, "c_props" )).getComponentAt ( 0 );
  }

  @Test
  public void drawsModesAndATimedTransitionBetweenThem() throws Exception {
    assertEquals ( 2, c_view.getModel().getRootMode().getChildren().size() );
    assertEquals ( "NewMode0", c_a.getProperty().getName() );
    assertEquals ( "NewMode1", c_b.getProperty().getName() );
    assertSame ( c_view.getModel().getRootMode(), c_b.getParent() );
    // B's drawable keeps its corners as drawn: x is 500 and y1 is 250.
    assertEquals ( 500, c_b.getDrawableComponent().getX() );
    assertEquals ( 250, c_b.getDrawableComponent().getY1() );

    assertEquals ( 1, c_view.getModel().getAllTrans().size() );
    assertSame ( c_a, c_trans.getMode1() );
    assertSame ( c_b, c_trans.getMode2() );
    // A new transition is timed, type 1, with its bounds shown as "(0, 1)".
    assertEquals ( 1, c_trans.getProperty().getType().intValue() );
    assertEquals ( 0, ((MDTransPropertyTimed) c_trans.getProperty().getAtrib()).getLb().intValue() );
    assertEquals ( "(0, 1)", c_trans.getStringProperty() );
    // Start, bend and end, the ends moved onto the lower borders of the modes.
    assertEquals ( 3, c_trans.getDrawableComponent().getKnotNum() );
    // The start knot, drawn at y 200, is moved to 250, which is A's lower border y1.
    assertEquals ( 250, ((MGUIDrawableTransKnot) c_trans.getDrawableComponent().getAllKnots().get ( 0 )).getY() );
    // Drawing the transition leaves the transition pane in front.
    assertTrue ( pane() instanceof MGUITransPane );
    paint ( c_view.getPanel() );
  }

  @Test
  public void selectsAModeOrATransition() throws Exception {
    // (150, 150) lies inside A only, so A is selected and marked active.
    edt ( () -> select ( c_view, 150, 150 ) );
    assertSame ( c_a.getProperty(), field ( pane(), "c_prop" ) );
    assertTrue ( c_a.getDrawableComponent().getActive() );

    // On the line from the start knot (250, 250) to the bend (400, 400), inside no mode but root.
    edt ( () -> select ( c_view, 325, 326 ) );
    assertSame ( c_trans.getProperty(), field ( pane(), "c_prop" ) );
    // Selecting the transition clears A's active flag.
    assertFalse ( c_a.getDrawableComponent().getActive() );
  }

  @Test
  public void pressingOutsideTheRootModeSelectsAndDrawsNothing() throws Exception {
    edt ( () -> {
      // A is selected first, so the checks below show that the press outside root kept that
      // selection.
      select ( c_view, 150, 150 );
      // The root mode covers the canvas from (25, 25) on.
      select ( c_view, 10, 10 );
      // Dragging from (10, 10) must add no mode, neither to root nor inside A, even though the
      // drag covers A's corner at (100, 100).
      drawMode ( c_view, 10, 10, 200, 200 );
    });
    assertSame ( c_a.getProperty(), field ( pane(), "c_prop" ) );
    assertEquals ( 2, c_view.getModel().getRootMode().getChildren().size() );
    assertEquals ( 0, c_a.getChildren().size() );
    paint ( c_view.getPanel() );
  }

  @Test
  public void editsAModeWithApply() throws Exception {
    edt ( () -> {
      select ( c_view, 150, 150 );
      // This is the pane for the selected mode; its widgets are reached with field and filled in
      // before Apply.
      MGUIModePane pane = (MGUIModePane) pane();
      ((JTextField) field ( pane, "jTextFieldName" )).setText ( "Alpha" );
      ((JComboBox) field ( pane, "jComboBoxMode" )).setSelectedIndex ( MDModeProperty.MODE_PAR );
      ((JCheckBox) field ( pane, "jCheckBoxInitial" )).setSelected ( false );
      ((JTextArea) field ( pane, "jTextAreaDescription" )).setText ( "first" );
      // Typing alone leaves the model untouched until Apply is clicked.
      assertEquals ( "NewMode0", c_a.getProperty().getName() );
      click ( pane, "jButtonApply" );
    });
    assertEquals ( "Alpha", c_a.getProperty().getName() );
    assertEquals ( MDModeProperty.MODE_PAR, c_a.getProperty().getMode().intValue() );
    assertFalse ( c_a.getProperty().getInitial() );
    assertEquals ( "first", c_a.getProperty().getDescription() );
    // The model's name lookup follows the rename.
    assertSame ( c_a, c_view.getModel().getModeByName ( "Alpha" ) );
    paint ( c_view.getPanel() );
  }

  @Test
  public void editsATransitionToTriggeredAndBackToTimed() throws Exception {
    edt ( () -> {
      // This is the same point as in the selection test, so this pane edits c_trans.
      select ( c_view, 325, 326 );
      MGUITransPane pane = (MGUITransPane) pane();
      click ( pane, "jRadioButtonTrig" );
      // The mode lists hold the modes children first: NewMode0, NewMode1, Root.
      ((JComboBox) field ( pane, "jComboBoxEnter" )).setSelectedIndex ( 1 );
      // Index 1 is NewMode1, so Add Enter makes a type 0 item for B, shown as "-> NewMode1".
      click ( pane, "jButtonAddEnter" );
      ((JTextArea) field ( pane, "jTextAreaDesc" )).setText ( "on entering B" );
      // Until Apply, the transition is still timed.
      assertEquals ( 1, c_trans.getProperty().getType().intValue() );
      click ( pane, "jButtonApply" );
    });
    assertEquals ( 0, c_trans.getProperty().getType().intValue() );
    Vector items = ((MDTransPropertyTrigger) c_trans.getProperty().getAtrib()).getItems();
    assertEquals ( 1, items.size() );
    assertEquals ( 0, ((MDTransPropertyTriggerItem) items.get ( 0 )).getType() );
    assertSame ( c_b, ((MDTransPropertyTriggerItem) items.get ( 0 )).getMode() );
    assertEquals ( "on entering B", c_trans.getProperty().getDescription() );
    assertEquals ( "-> NewMode1", c_trans.getStringProperty() );
    paint ( c_view.getPanel() );

    edt ( () -> {
      MGUITransPane pane = (MGUITransPane) pane();
      // Back to timed: the upper bound "inf" is stored as Integer.MAX_VALUE and shown again as
      // "(2, inf)".
      click ( pane, "jRadioButtonTime" );
      ((JTextField) field ( pane, "jTextFieldLow" )).setText ( "2" );
      ((JTextField) field ( pane, "jTextFieldUp" )).setText ( "inf" );
      click ( pane, "jButtonApply" );
    });
    assertEquals ( 1, c_trans.getProperty().getType().intValue() );
    assertEquals ( 2, ((MDTransPropertyTimed) c_trans.getProperty().getAtrib()).getLb().intValue() );
    assertEquals ( Integer.MAX_VALUE, ((MDTransPropertyTimed) c_trans.getProperty().getAtrib()).getUb().intValue() );
    assertEquals ( "(2, inf)", c_trans.getStringProperty() );
    paint ( c_view.getPanel() );
  }

  @Test
  public void theConditionListShowsTheConditionsThatApplyTakes() throws Exception {
    edt ( () -> {
      select ( c_view, 325, 326 );
      MGUITransPane pane = (MGUITransPane) pane();
      click ( pane, "jRadioButtonTrig" );
      // The only transition is not offered, so "on transition" adds nothing.
      click ( pane, "jButtonAddTrans" );
      // Add Enter puts one item in the list before Triggered is clicked again.
      click ( pane, "jButtonAddEnter" );
      // Triggered once more starts the conditions over.
      click ( pane, "jRadioButtonTrig" );
      // Add Leave with the first entry, NewMode0, gives a type 1 item shown as "NewMode0 ->".
      click ( pane, "jButtonAddLeave" );
      click ( pane, "jButtonApply" );
      // The list shows just that one item, the same one the model holds after Apply.
      assertEquals ( 1, ((JList) field ( pane, "jListConditions" )).getModel().getSize() );
    });
    Vector items = ((MDTransPropertyTrigger) c_trans.getProperty().getAtrib()).getItems();
    assertEquals ( 1, items.size() );
    assertEquals ( 1, ((MDTransPropertyTriggerItem) items.get ( 0 )).getType() );
    assertEquals ( "NewMode0 ->", c_trans.getStringProperty() );
  }

}
