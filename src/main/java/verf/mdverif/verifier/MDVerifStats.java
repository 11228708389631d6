/*
 * Shows a modal dialog with the counts of the CG and SG graphs kept by MDVerifMain, one row of
 * name and value per count. The constructor builds the whole layout once, and every value label
 * reads "0" until loadData runs. Once setVerif has stored the main object, loadData reads the
 * current totals from its CG and SG manager into the labels. Close only hides the dialog, so one
 * instance can be loaded and shown again.
 */
package verf.mdverif.verifier;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import verf.mdverif.MDVerifMain;

/**
 * Dialog window with the figures of the generated CG and SG.
 */
public class MDVerifStats extends JDialog
{
   ////////////////////////////////////////////////////////////////////////////
   private JButton jButtonClose;
   private JLabel jLabelTitle;
   /**
    * One figure per name of initComponents, in the same order.
    */
   private JLabel[] jLabelValues;
   private JPanel jPanelContainer;
   /**
    * Must be set through setVerif before loadData runs.
    */
   private MDVerifMain c_verif = null;

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Constructor.
    */
   public MDVerifStats()
   {
      initComponents();
   }

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Set pointer to main object.
    */
   public void setVerif(MDVerifMain v)
   {
      // Only the reference is kept; loadData asks it for the totals on each call, so the figures
      // are those of the graphs at that moment.
      c_verif = v;
   }

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Init GUI.
    */
   private void initComponents()
   {
      // The order of these names must match the order of the values array in loadData, index for
      // index. A new figure needs an entry in both arrays, or a label shows the wrong count or
      // loadData runs past jLabelValues.
      String names[] = { "CG nodes:", "CG tree nodes:", "CG isomorphic nodes:", "CG unreachable nodes:",
                         "CG transitions:", "SG transitions:", "SG tree transitions:",
                         "SG isomorphic transitions:", "SG unreachable transitions:" };
      jPanelContainer = new JPanel();
      jLabelTitle = new JLabel();
      jButtonClose = new JButton();
      // The name labels stay local, since only the value labels change after construction.
      JLabel[] jLabelNames = new JLabel[names.length];
      jLabelValues = new JLabel[names.length];

      // Modal, so the caller blocks until Close hides the dialog.
      setTitle("Modechart Graph Statistics");
      setBackground(new Color(153, 153, 153));
      setModal(true);
      setResizable(false);
      jPanelContainer.setBackground(new Color(204, 204, 204));
      jLabelTitle.setFont(new Font("Arial", Font.BOLD, 24));
      jLabelTitle.setText("Modechart Graph Statistics");
      jButtonClose.setBackground(new Color(153, 153, 153));
      jButtonClose.setText("Close");
      jButtonClose.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
      // Close reacts to the mouse press rather than to a button action.
      jButtonClose.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent evt) {
            jButtonCloseMousePressed(evt);
         }
      });

      GroupLayout jPanelContainerLayout = new GroupLayout(jPanelContainer);
      jPanelContainer.setLayout(jPanelContainerLayout);
      // One row per figure: its name in the left column, its value in the right one.
      GroupLayout.ParallelGroup namesGroup = jPanelContainerLayout.createParallelGroup(Alignment.LEADING);
      GroupLayout.ParallelGroup valuesGroup = jPanelContainerLayout.createParallelGroup(Alignment.TRAILING);
      // The vertical sequence starts with the title and an 18-pixel gap. The loop appends one
      // baseline-aligned row per name, and setVerticalGroup appends the Close button afterwards.
      GroupLayout.SequentialGroup rowsGroup = jPanelContainerLayout.createSequentialGroup()
         .addContainerGap()
         .addComponent(jLabelTitle)
         .addGap(18, 18, 18);
      for(int i = 0; i < names.length; i++)
      {
         jLabelNames[i] = new JLabel(names[i]);
         jLabelValues[i] = new JLabel("0");
         namesGroup.addComponent(jLabelNames[i]);
         // Each value gets a fixed 60-pixel width in a trailing-aligned column, so the numbers
         // line up at their right edge.
         valuesGroup.addComponent(jLabelValues[i], GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE);
         rowsGroup.addGroup(jPanelContainerLayout.createParallelGroup(Alignment.BASELINE)
                               .addComponent(jLabelNames[i])
                               .addComponent(jLabelValues[i]))
                  .addPreferredGap(ComponentPlacement.RELATED);
      }
      // Horizontally, the title sits above the two columns, which are 18 pixels apart, and the
      // 70-pixel Close button sits at the trailing edge. The right margin is at least 30 pixels
      // and may grow.
      jPanelContainerLayout.setHorizontalGroup(
         jPanelContainerLayout.createParallelGroup(Alignment.LEADING)
         .addGroup(jPanelContainerLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanelContainerLayout.createParallelGroup(Alignment.LEADING)
               .addComponent(jLabelTitle)
               .addGroup(jPanelContainerLayout.createSequentialGroup()
                  .addGroup(namesGroup)
                  .addGap(18, 18, 18)
                  .addGroup(valuesGroup))
               .addComponent(jButtonClose, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(30, Short.MAX_VALUE))
      );
      // Reuses rowsGroup from the loop, closing it with an 18-pixel gap and the 26-pixel-high
      // Close button.
      jPanelContainerLayout.setVerticalGroup(
         jPanelContainerLayout.createParallelGroup(Alignment.LEADING)
         .addGroup(rowsGroup
            .addGap(18, 18, 18)
            .addComponent(jButtonClose, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
      );
      // The content pane holds the panel at its preferred size, so pack gives the dialog exactly
      // the panel's size.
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
      pack();
   }

   /////////////////////////////////////////////////////////////////////////////
   private void jButtonCloseMousePressed(MouseEvent evt)
   {
      // Hiding, rather than disposing, ends the modal wait of the caller's setVisible(true) and
      // keeps the labels for the next loadData.
      setVisible(false);
   }

   /////////////////////////////////////////////////////////////////////////////
   /**
    * Load the current figures of the graphs to the labels, in the order of their names.
    */
   public void loadData()
   {
      int values[] = { c_verif.getCG().getTotalNodes(),
                       c_verif.getCG().getTotalTreeNodes(),
                       c_verif.getCG().getTotalIsomorphicNodes(),
                       c_verif.getCG().getTotalUnreachableNodes(),
                       c_verif.getCG().getTotalTransCount(),
                       c_verif.getSGManager().getTotalTransCount(),
                       c_verif.getSGManager().getTotalTreeTransCount(),
                       c_verif.getSGManager().getTotalIsomorphicTransCount(),
                       c_verif.getSGManager().getTotalUnreachableTransCount() };

      // Copies each count into the label at the same index. If CG total nodes is 42, the row "CG
      // nodes:" shows "42".
      for(int i = 0; i < values.length; i++)
         jLabelValues[i].setText(Integer.toString(values[i]));
   }
}
