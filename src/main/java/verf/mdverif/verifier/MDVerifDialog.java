/*
 * A modal dialog in which the user builds up to four formulas, checks each one and can write them
 * all to a file. loadData resets the rows and fills both mode combo boxes from the design model
 * that c_verif supplies. The Add handler turns the input row into an MDVerifFormula in c_formulas,
 * and refreshFormulas redraws the four display rows from that vector. Verify and Generate pass the
 * stored formulas, with c_verif's getSGManager result, to the object returned by c_verif.getCG().
 * setVerif must be called before loadData or any button, since those calls dereference c_verif.
 */
package verf.mdverif.verifier;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mdverif.MDVerifMain;

/**
 * Main dialog window for manual verification.
 */
public class MDVerifDialog extends JDialog
{
   ////////////////////////////////////////////////////////////////////////////
   private JButton jButtonGenerate;
   private JButton jButtonAdd;
   private JButton jButtonClose;
   private JButton jButtonDelete1;
   private JButton jButtonDelete2;
   private JButton jButtonDelete3;
   private JButton jButtonDelete4;
   private JButton jButtonVerify;
   private JComboBox jComboBoxMode1;
   private JComboBox jComboBoxMode2;
   private JComboBox jComboBoxRelation;
   private JComboBox jComboBoxType1;
   private JComboBox jComboBoxType2;
   private JLabel jLabelTitle;
   private JLabel jLabelFormulas;
   private JLabel jLabelOpen1;
   private JLabel jLabelClose1;
   private JLabel jLabelOpen2;
   private JLabel jLabelClose2;
   private JLabel jLabelFormula1;
   private JLabel jLabelFormula2;
   private JLabel jLabelFormula3;
   private JLabel jLabelFormula4;
   private JLabel jLabelResult1;
   private JLabel jLabelResult2;
   private JLabel jLabelResult3;
   private JLabel jLabelResult4;
   private JPanel jPanelContainer;
   private JTextField jTextFieldConstant;
   /**
    * Stays null until setVerif is called; loadData, Verify and Generate all dereference it.
    */
   private MDVerifMain c_verif = null;
   /**
    * Holds MDMode objects in the same order as the entries of both mode combo boxes, so combo
    * index i selects c_modes.get(i); it is rebuilt on each loadData.
    */
   private Vector c_modes;
   /**
    * Read from c_verif in loadData and may be null, in which case c_modes is left empty.
    */
   private MModel c_desmodel;
   /**
    * Holds MDVerifFormula objects in display order, at most four because Add refuses a fifth;
    * element k is shown in row k+1 with its Delete button and result label.
    */
   private Vector c_formulas = new Vector();

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Constructor.
    */
   public MDVerifDialog()
   {
      // The formula vector is already empty from its field initializer; the mode lists stay empty
      // until loadData runs.
      initComponents();
   }

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Set pointer to main object.
    */
   public void setVerif(MDVerifMain v)
   {
      // Must precede loadData and the Verify and Generate buttons, which read the design model and
      // the helper objects through this reference.
      c_verif = v;
   }

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Init GUI.
    */
   private void initComponents()
   {
      // All components are created before any is configured, because the GroupLayout code below
      // refers to every one of them.
      jPanelContainer = new JPanel();
      jButtonClose = new JButton();
      jLabelTitle = new JLabel();
      jButtonAdd = new JButton();
      jLabelClose2 = new JLabel();
      jComboBoxMode2 = new JComboBox();
      jLabelOpen2 = new JLabel();
      jComboBoxType2 = new JComboBox();
      jComboBoxRelation = new JComboBox();
      jTextFieldConstant = new JTextField();
      jLabelClose1 = new JLabel();
      jComboBoxMode1 = new JComboBox();
      jComboBoxType1 = new JComboBox();
      jLabelOpen1 = new JLabel();
      jLabelFormulas = new JLabel();
      jButtonDelete1 = new JButton();
      jLabelFormula1 = new JLabel();
      jLabelFormula2 = new JLabel();
      jButtonDelete2 = new JButton();
      jButtonDelete3 = new JButton();
      jLabelFormula3 = new JLabel();
      jButtonDelete4 = new JButton();
      jLabelFormula4 = new JLabel();
      jLabelResult4 = new JLabel();
      jLabelResult3 = new JLabel();
      jLabelResult2 = new JLabel();
      jLabelResult1 = new JLabel();
      jButtonVerify = new JButton();
      jButtonGenerate = new JButton();

      setTitle("Modechart Formula Verifier");
      setBackground(new Color(153, 153, 153));
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      setForeground(new Color(153, 153, 153));
      setIconImage(null);
      // Being modal, showing the dialog blocks the caller until Close hides it.
      setModal(true);
      // Fixed size, because the layout below gives most components fixed pixel widths.
      setResizable(false);
      jPanelContainer.setBackground(new Color(204, 204, 204));
      jButtonClose.setBackground(new Color(153, 153, 153));
      jButtonClose.setText("Close");
      jButtonClose.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      // Each button reacts to the mouse press itself instead of an action event; the same wiring
      // is repeated for every button below.
      jButtonClose.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonCloseMousePressed(evt);
         }
      });

      jLabelTitle.setFont(new Font("Arial", Font.BOLD, 24));
      jLabelTitle.setText("Modechart Formula Verifier");
      jButtonAdd.setBackground(new Color(153, 153, 153));
      jButtonAdd.setText("Add");
      jButtonAdd.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jButtonAdd.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonAddMousePressed(evt);
         }
      });

      jLabelClose2.setFont(new Font("Arial", Font.BOLD, 14));
      // Together the labels and combo boxes read as one formula: "\forall i @(" type1 mode1 ", i)
      // +" constant relation "@(" type2 mode2 ", i)".
      jLabelClose2.setText(", i) ");
      jComboBoxMode2.setBackground(new Color(240, 240, 240));
      jComboBoxMode2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jLabelOpen2.setFont(new Font("Arial", Font.BOLD, 14));
      jLabelOpen2.setText("@(");
      jComboBoxType2.setBackground(new Color(240, 240, 240));
      // Index 0 is IN and 1 is OUT; the index, not the text, is stored in the formula by Add.
      jComboBoxType2.setModel(new DefaultComboBoxModel(new String[] { "IN", "OUT" }));
      jComboBoxType2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jComboBoxRelation.setBackground(new Color(240, 240, 240));
      jComboBoxRelation.setFont(new Font("Arial", Font.BOLD, 14));
      // Index 0 is "<=", 1 is ">=" and 2 is a blank; Add stores the index, so choosing ">=" stores
      // 1.
      jComboBoxRelation.setModel(new DefaultComboBoxModel(new String[] { "<=", ">=", " " }));
      jComboBoxRelation.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jTextFieldConstant.setBackground(new Color(240, 240, 240));
      jTextFieldConstant.setFont(new Font("Arial", Font.BOLD, 14));
      // Parsed as an integer only when Add is pressed; loadData resets it to "0".
      jTextFieldConstant.setText("0");
      jLabelClose1.setFont(new Font("Arial", Font.BOLD, 14));
      jLabelClose1.setText(", i) +");
      jComboBoxMode1.setBackground(new Color(240, 240, 240));
      jComboBoxMode1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jComboBoxType1.setBackground(new Color(240, 240, 240));
      jComboBoxType1.setModel(new DefaultComboBoxModel(new String[] { "IN", "OUT" }));
      jComboBoxType1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jLabelOpen1.setFont(new Font("Arial", Font.BOLD, 14));
      // The doubled backslash is a Java string escape, so the label shows a single backslash
      // before "forall".
      jLabelOpen1.setText("\\forall i @(");
      jLabelFormulas.setText("RTL formulas in conjunction form:");
      jButtonDelete1.setBackground(new Color(153, 153, 153));
      jButtonDelete1.setText("Delete");
      jButtonDelete1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jButtonDelete1.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonDelete1MousePressed(evt);
         }
      });

      // These initial texts are replaced when loadData clears every formula and result label.
      jLabelFormula1.setText("gdfgfd df");
      jLabelFormula2.setText("gdfgfd df");
      jButtonDelete2.setBackground(new Color(153, 153, 153));
      jButtonDelete2.setText("Delete");
      jButtonDelete2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jButtonDelete2.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonDelete2MousePressed(evt);
         }
      });

      jButtonDelete3.setBackground(new Color(153, 153, 153));
      jButtonDelete3.setText("Delete");
      jButtonDelete3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jButtonDelete3.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonDelete3MousePressed(evt);
         }
      });

      jLabelFormula3.setText("gdfgfd df");
      jButtonDelete4.setBackground(new Color(153, 153, 153));
      jButtonDelete4.setText("Delete");
      jButtonDelete4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jButtonDelete4.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonDelete4MousePressed(evt);
         }
      });

      jLabelFormula4.setText("gdfgfd df");
      jLabelResult4.setText("gdfgfd df");
      jLabelResult3.setText("gdfgfd df");
      jLabelResult2.setText("gdfgfd df");
      jLabelResult1.setText("gdfgfd df");
      jButtonVerify.setBackground(new Color(153, 153, 153));
      jButtonVerify.setText("Verify");
      jButtonVerify.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jButtonVerify.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonVerifyMousePressed(evt);
         }
      });

      jButtonGenerate.setBackground(new Color(153, 153, 153));
      jButtonGenerate.setText("Generate to file");
      jButtonGenerate.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      jButtonGenerate.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonGenerateMousePressed(evt);
         }
      });

      // Horizontally: the title, the header, four rows of a 58-pixel Delete button, a 500-pixel
      // formula label and a result label, then a right-aligned group holding the button row and
      // the input row.
      GroupLayout jPanelContainerLayout = new GroupLayout(jPanelContainer);
      jPanelContainer.setLayout(jPanelContainerLayout);
      jPanelContainerLayout.setHorizontalGroup(
         jPanelContainerLayout.createParallelGroup(Alignment.LEADING)
         .addGroup(jPanelContainerLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.LEADING)
               .addComponent(jLabelTitle)
               .addGroup(jPanelContainerLayout.createSequentialGroup()
                  .addComponent(jButtonDelete1, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(ComponentPlacement.UNRELATED)
                  .addComponent(jLabelFormula1, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                  .addGap(18, 18, 18)
                  .addComponent(jLabelResult1))
               .addComponent(jLabelFormulas)
               .addGroup(jPanelContainerLayout.createSequentialGroup()
                  .addComponent(jButtonDelete2, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(ComponentPlacement.UNRELATED)
                  .addComponent(jLabelFormula2, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                  .addGap(18, 18, 18)
                  .addComponent(jLabelResult2))
               .addGroup(jPanelContainerLayout.createSequentialGroup()
                  .addComponent(jButtonDelete3, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(ComponentPlacement.UNRELATED)
                  .addComponent(jLabelFormula3, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                  .addGap(18, 18, 18)
                  .addComponent(jLabelResult3))
               .addGroup(jPanelContainerLayout.createSequentialGroup()
                  .addComponent(jButtonDelete4, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(ComponentPlacement.UNRELATED)
                  .addComponent(jLabelFormula4, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                  .addGap(18, 18, 18)
                  .addComponent(jLabelResult4))
               .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.TRAILING)
                  .addGroup(jPanelContainerLayout.createSequentialGroup()
                     .addComponent(jButtonGenerate, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(ComponentPlacement.UNRELATED)
                     .addComponent(jButtonVerify, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                     .addGap(18, 18, 18)
                     .addComponent(jButtonClose, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                  .addGroup(jPanelContainerLayout.createSequentialGroup()
                     .addComponent(jLabelOpen1)
                     .addPreferredGap(ComponentPlacement.RELATED)
                     .addComponent(jComboBoxType1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(ComponentPlacement.RELATED)
                     .addComponent(jComboBoxMode1, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(ComponentPlacement.RELATED)
                     .addComponent(jLabelClose1)
                     .addPreferredGap(ComponentPlacement.RELATED)
                     .addComponent(jTextFieldConstant, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(ComponentPlacement.UNRELATED)
                     .addComponent(jComboBoxRelation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(ComponentPlacement.UNRELATED)
                     .addComponent(jLabelOpen2)
                     .addPreferredGap(ComponentPlacement.RELATED)
                     .addComponent(jComboBoxType2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(ComponentPlacement.RELATED)
                     .addComponent(jComboBoxMode2, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(ComponentPlacement.RELATED)
                     .addComponent(jLabelClose2)
                     .addGap(18, 18, 18)
                     .addComponent(jButtonAdd, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))))
            .addContainerGap(30, Short.MAX_VALUE))
      );
      // Vertically, the same order from top to bottom: title, input row, header, the four formula
      // rows and the button row, with the input and formula rows 24 pixels high.
      jPanelContainerLayout.setVerticalGroup(
         jPanelContainerLayout.createParallelGroup(Alignment.LEADING)
         .addGroup(jPanelContainerLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jLabelTitle)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.BASELINE)
               .addComponent(jLabelOpen1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jComboBoxType1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jComboBoxMode1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelClose1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jTextFieldConstant, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jComboBoxRelation, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelOpen2, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jComboBoxType2, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jComboBoxMode2, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelClose2, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jButtonAdd, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
            .addGap(33, 33, 33)
            .addComponent(jLabelFormulas)
            .addGap(18, 18, 18)
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.BASELINE)
               .addComponent(jButtonDelete1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelFormula1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelResult1))
            .addPreferredGap(ComponentPlacement.UNRELATED)
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.BASELINE)
               .addComponent(jButtonDelete2, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelFormula2, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelResult2))
            .addPreferredGap(ComponentPlacement.UNRELATED)
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.BASELINE)
               .addComponent(jButtonDelete3, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelFormula3, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelResult3))
            .addPreferredGap(ComponentPlacement.UNRELATED)
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.BASELINE)
               .addComponent(jButtonDelete4, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelFormula4, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
               .addComponent(jLabelResult4))
            .addGap(55, 55, 55)
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.BASELINE)
               .addComponent(jButtonClose, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
               .addComponent(jButtonVerify, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
               .addComponent(jButtonGenerate, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
      );
      // The content pane holds only the panel, kept at its preferred size.
      GroupLayout layout = new GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(Alignment.LEADING)
         .addComponent(jPanelContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(Alignment.LEADING)
         .addComponent(jPanelContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      );
      // Sizes the dialog to the panel's preferred size, which the fixed widths above mostly
      // decide.
      pack();
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonDelete1MousePressed(MouseEvent evt)
   {
      // Delete buttons are only visible for filled rows, so the index exists. Removal shifts later
      // formulas up one row; refreshFormulas redraws them, and the result labels of later rows
      // move up with them, so the freed last row is left without a result.
      c_formulas.remove(0);
      refreshFormulas();
      jLabelResult1.setText(jLabelResult2.getText());
      jLabelResult2.setText(jLabelResult3.getText());
      jLabelResult3.setText(jLabelResult4.getText());
      jLabelResult4.setText("");
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonDelete2MousePressed(MouseEvent evt)
   {
      // Same pattern as the first row: rows above keep their results, rows below move up one and
      // the last row's result is cleared.
      c_formulas.remove(1);
      refreshFormulas();
      jLabelResult2.setText(jLabelResult3.getText());
      jLabelResult3.setText(jLabelResult4.getText());
      jLabelResult4.setText("");
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonDelete3MousePressed(MouseEvent evt)
   {
      // Only row 4's result moves up into row 3.
      c_formulas.remove(2);
      refreshFormulas();
      jLabelResult3.setText(jLabelResult4.getText());
      jLabelResult4.setText("");
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonDelete4MousePressed(MouseEvent evt)
   {
      // Removing the last element shifts nothing, so only its own result label is cleared.
      c_formulas.remove(3);
      refreshFormulas();
      jLabelResult4.setText("");
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonAddMousePressed(MouseEvent evt)
   {
      // The limit matches the four display rows, since refreshFormulas has labels for exactly four
      // formulas.
      if(c_formulas.size() == 4)
      {
         JOptionPane.showMessageDialog(null, "You cannot add more then 4 formulas!", "Modechat Formula Verifier Error", JOptionPane.ERROR_MESSAGE);
         return;
      }

      // Built before validation; each early return below just drops it and c_formulas is
      // unchanged.
      MDVerifFormula f = new MDVerifFormula();
      // A non-numeric or empty constant makes the Integer constructor throw NumberFormatException;
      // a message says so and no formula is added in that case.
      try
      {
         // For example "12" gives 12 and "-3" gives -3, while "1.5" or "" jump to the catch.
         f.setConstant(new Integer(jTextFieldConstant.getText()));
      }
      catch(NumberFormatException e)
      {
         JOptionPane.showMessageDialog(null, "The constant must be a whole number!", "Modechat Formula Verifier Error", JOptionPane.ERROR_MESSAGE);
         return;
      }
      // If the model has no modes the combo selection is -1, so adding requires at least one mode.
      if(jComboBoxMode1.getSelectedIndex() == -1 || jComboBoxMode2.getSelectedIndex() == -1)
      {
         // Checked after the constant, so a bad constant is reported first when both are wrong.
         JOptionPane.showMessageDialog(null, "There are no modes to choose from!", "Modechat Formula Verifier Error", JOptionPane.ERROR_MESSAGE);
         return;
      }
      // The combo index maps straight into c_modes because loadData filled the combos from c_modes
      // in the same order; both sides may name the same mode.
      f.setMode1((MDMode)c_modes.get(jComboBoxMode1.getSelectedIndex()));
      f.setMode2((MDMode)c_modes.get(jComboBoxMode2.getSelectedIndex()));
      // Combo indices are stored as they are: 0 for IN, 1 for OUT, and 0, 1 or 2 for the relation.
      f.setModeType1(jComboBoxType1.getSelectedIndex());
      f.setModeType2(jComboBoxType2.getSelectedIndex());
      f.setRelation(jComboBoxRelation.getSelectedIndex());
      // Appended at the end, so the new formula shows in the first empty row.
      c_formulas.add(f);

      // Redraws every row; the result labels are not touched, so the new row's label stays as it
      // was.
      refreshFormulas();
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonVerifyMousePressed(MouseEvent evt)
   {
      // With no formula there is nothing to check, so a message is shown instead.
      if(c_formulas.size() == 0)
      {
         JOptionPane.showMessageDialog(null, "You must insert at leas one formula!", "Modechat Formula Verifier Error", JOptionPane.ERROR_MESSAGE);
         return;
      }

      // Each formula is checked on its own and its result is written to its own row; the results
      // are not combined into one value.
      boolean result = false;

      if(c_formulas.size() > 0)
      {
         // Repeated presses overwrite the earlier SAT or UNSAT text of every filled row.
         result = c_verif.getCG().verifyFormula((MDVerifFormula)c_formulas.get(0), c_verif.getSGManager());
         jLabelResult1.setText(result ? "SAT" : "UNSAT");
      }

      if(c_formulas.size() > 1)
      {
         result = c_verif.getCG().verifyFormula((MDVerifFormula)c_formulas.get(1), c_verif.getSGManager());
         jLabelResult2.setText(result ? "SAT" : "UNSAT");
      }

      if(c_formulas.size() > 2)
      {
         result = c_verif.getCG().verifyFormula((MDVerifFormula)c_formulas.get(2), c_verif.getSGManager());
         jLabelResult3.setText(result ? "SAT" : "UNSAT");
      }

      if(c_formulas.size() > 3)
      {
         result = c_verif.getCG().verifyFormula((MDVerifFormula)c_formulas.get(3), c_verif.getSGManager());
         jLabelResult4.setText(result ? "SAT" : "UNSAT");
      }
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonCloseMousePressed(MouseEvent evt)
   {
      // Hiding keeps the dialog and its formulas; the next loadData clears them.
      this.hide();
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonGenerateMousePressed(MouseEvent evt)
   {
      // Same check as Verify: writing a file needs at least one formula.
      if(c_formulas.size() == 0)
      {
         JOptionPane.showMessageDialog(null, "You must insert at leas one formula!", "Modechat Formula Verifier Error", JOptionPane.ERROR_MESSAGE);
         return;
      }

      int result;

      // A new chooser is made each time, so it does not remember the last folder.
      JFileChooser fc = new JFileChooser();

      fc.setDialogType(JFileChooser.SAVE_DIALOG);
      fc.setDialogTitle("Save as...");
      // Starts in the working directory with "formulas.rtl" suggested; the filter only limits what
      // is listed, and a name typed without ".rtl" is used as typed.
      fc.setCurrentDirectory(new File("."));
      fc.setSelectedFile(new File("formulas.rtl"));
      fc.setFileFilter(new MDFileFilter());

      // OPEN DIALOG
      result = fc.showSaveDialog(this);

      // the dialog was canceled by user
      if(result == JFileChooser.CANCEL_OPTION)
         return;

      // Any other return value, such as JFileChooser.ERROR_OPTION, ends the handler without
      // writing.
      if(result == JFileChooser.APPROVE_OPTION)
      {
         // The chosen File is used exactly as returned by the chooser.
         File fFile = fc.getSelectedFile();

         // Only the OK button overwrites; Cancel or closing the confirm box stops the write.
         if(fFile.exists())
         {
            int response = JOptionPane.showConfirmDialog(this,
                                                         "Overwrite existing file?",
                                                         "Confirm Overwrite",
                                                         JOptionPane.OK_CANCEL_OPTION,
                                                         JOptionPane.QUESTION_MESSAGE);

            // Closing the confirm box returns CLOSED_OPTION, which is not OK_OPTION, so it also
            // stops the write.
            if(response != JOptionPane.OK_OPTION)
               return;
         }
         // All stored formulas are passed together, in row order, with the target file.
         c_verif.getCG().generateRTL(fFile, c_formulas, c_verif.getSGManager());
      }
   }

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Load data to GUI components.
    */
   public void loadData()
   {
      // Resets the rows, results, constant and formula list, so each showing starts empty; it must
      // run after setVerif, as it reads the design model through c_verif.
      jButtonDelete1.setVisible(false);
      jButtonDelete2.setVisible(false);
      jButtonDelete3.setVisible(false);
      jButtonDelete4.setVisible(false);
      jLabelFormula1.setText("");
      jLabelFormula2.setText("");
      jLabelFormula3.setText("");
      jLabelFormula4.setText("");
      jLabelResult1.setText("");
      jLabelResult2.setText("");
      jLabelResult3.setText("");
      jLabelResult4.setText("");
      jTextFieldConstant.setText("0");
      // Cleared after the labels, so the display and the vector agree as empty.
      c_formulas.removeAllElements();

      // LOAD MODES
      c_desmodel = c_verif.getDesModel();
      // Modes are re-read from the design model on each load, so changes made in the designer
      // since the last opening are reflected. Before the first generation there is no design
      // model, and so no mode to choose.
      c_modes = (c_desmodel == null) ? new Vector() : c_desmodel.getSerializedModes();

      // Names are collected in c_modes order, which keeps combo index i matched to c_modes.get(i).
      String modes[] = new String[c_modes.size()];

      // INSERT MODES TO COMBO
      for(int i=0; i<c_modes.size(); i++)
      modes[i] = ((MDMode) c_modes.get(i)).getProperty().getName();

      // Each combo gets its own model over the same array; a non-empty array selects its first
      // name, while an empty one leaves the index at -1, which Add checks.
      jComboBoxMode1.setModel(new DefaultComboBoxModel(modes));
      jComboBoxMode2.setModel(new DefaultComboBoxModel(modes));
   }

   ////////////////////////////////////////////////////////////////////////////
   private void refreshFormulas()
   {
      // Hides every row, then shows one row per stored formula; for example, two formulas show
      // rows 1 and 2 and leave rows 3 and 4 blank.
      jButtonDelete1.setVisible(false);
      jButtonDelete2.setVisible(false);
      jButtonDelete3.setVisible(false);
      jButtonDelete4.setVisible(false);
      jLabelFormula1.setText("");
      jLabelFormula2.setText("");
      jLabelFormula3.setText("");
      jLabelFormula4.setText("");

      // Each check is independent, so each row is shown exactly when the vector has more elements
      // than the rows above it.
      if(c_formulas.size() > 0)
      {
         jButtonDelete1.setVisible(true);
         // The formula's own getString text is shown; the result labels are left for the callers
         // to move or clear.
         jLabelFormula1.setText(((MDVerifFormula) c_formulas.get(0)).getString());
      }
      if(c_formulas.size() > 1)
      {
         jButtonDelete2.setVisible(true);
         jLabelFormula2.setText(((MDVerifFormula) c_formulas.get(1)).getString());
      }
      if(c_formulas.size() > 2)
      {
         jButtonDelete3.setVisible(true);
         jLabelFormula3.setText(((MDVerifFormula) c_formulas.get(2)).getString());
      }
      if(c_formulas.size() > 3)
      {
         jButtonDelete4.setVisible(true);
         jLabelFormula4.setText(((MDVerifFormula) c_formulas.get(3)).getString());
      }
   }
}
