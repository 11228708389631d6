/*
 * Builds the verification tool's Swing panel: a left column of action buttons and display
 * checkboxes beside a tabbed pane whose CG tab scrolls a large MDVerifCG drawing surface. The
 * constructor lays out the components first and only then creates the MDVerifMain, because that
 * object reads the tabbed pane through getGraphTPane and is then handed the CG panel. Button
 * presses start graph generation or open the verifier and statistics windows for the same
 * MDVerifMain, and each checkbox toggles one CG display flag and repaints.
 */
package verf.mdverif;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import verf.mdverif.cg.MDVerifCG;
import verf.mdverif.verifier.MDVerifDialog;
import verf.mdverif.verifier.MDVerifStats;

/**
 * Main panel of the verification tool
 * 
 */
public class MDVerifPane extends JPanel {
    
    /** Creates new form MDVerifPane */
    public MDVerifPane() {

        // Must come before initTool: the MDVerifMain created there asks for the tabbed pane, and
        // setCG needs the CG panel, both created here.
        initComponents();

        initTool();
        
    }
    
    private void initComponents() {
        jPanelContainer = new JPanel();
        jButtonGenerate = new JButton();
        jButtonVerifier = new JButton();
        jButtonStatistics = new JButton();
        jButton4 = new JButton();
        jTabbedPaneGraphs = new JTabbedPane();
        jPanelCG = new JPanel();
        jScrollPaneCG  = new JScrollPane();
        // The CG drawing surface is an MDVerifCG held in a JPanel field; initTool casts it back
        // when passing it on.
        jPanelCGContent = new MDVerifCG();
        jCheckBoxOrdinal = new JCheckBox();
        jCheckBoxIsomorphic = new JCheckBox();
        jCheckBoxUnreachable = new JCheckBox();
        jTabbedPaneGraphs.setBackground(new Color(153, 153, 153));
        // All three boxes start selected, and their listeners are added only at the end of this
        // method, so no change event fires for these initial states and the CG's display flags are
        // not set from them.
        jCheckBoxOrdinal.setSelected(true);
        jCheckBoxOrdinal.setBackground(new Color(204, 204, 204));
        jCheckBoxOrdinal.setLabel("Show ordinal");
        jCheckBoxIsomorphic.setSelected(true);
        jCheckBoxIsomorphic.setBackground(new Color(204, 204, 204));
        jCheckBoxIsomorphic.setLabel("Show isomorphic");
        jCheckBoxUnreachable.setSelected(true);
        jCheckBoxUnreachable.setBackground(new Color(204, 204, 204));
        jCheckBoxUnreachable.setLabel("Show unreachable");


        jPanelContainer.setBackground(new Color(204, 204, 204));

        // The outer layout lets the container panel fill this pane in both directions.
        GroupLayout jPanelLayout = new GroupLayout(this);
        this.setLayout(jPanelLayout);
        jPanelLayout.setHorizontalGroup(
            jPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
        jPanelLayout.setVerticalGroup(
            jPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );

        GroupLayout jPanelContainerLayout = new GroupLayout(jPanelContainer);
        jPanelContainer.setLayout(jPanelContainerLayout);
        // Horizontally, the buttons share one non-resizable group with preferred width 160, so
        // they come out equally wide, and the tabbed pane takes the remaining width from a
        // preferred 1001.
        jPanelContainerLayout.setHorizontalGroup(
            jPanelContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContainerLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanelContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContainerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addComponent(jButton4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
            .addComponent(jButtonStatistics, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
            .addComponent(jButtonVerifier, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
            .addComponent(jButtonGenerate, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
            .addComponent(jCheckBoxOrdinal)
            .addComponent(jCheckBoxIsomorphic)
            .addComponent(jCheckBoxUnreachable))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jTabbedPaneGraphs, GroupLayout.DEFAULT_SIZE, 1001, Short.MAX_VALUE))
            );
        // Vertically, buttons are fixed at 25 pixels, a 54-pixel gap separates them from the
        // checkboxes, and the tabbed pane spans the full height with a preferred 714.
        jPanelContainerLayout.setVerticalGroup(
            jPanelContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContainerLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jButtonGenerate, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jButtonVerifier, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jButtonStatistics, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addGap(54, 54, 54)
            .addComponent(jCheckBoxOrdinal)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jCheckBoxIsomorphic)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jCheckBoxUnreachable)
            .addContainerGap(449, Short.MAX_VALUE))
            .addComponent(jTabbedPaneGraphs, GroupLayout.DEFAULT_SIZE, 714, Short.MAX_VALUE)
            );

        // The CG tab holds only the scroll pane, stretched over the tab area.
        GroupLayout jPanelCGLayout = new GroupLayout(jPanelCG);
        jPanelCG.setLayout(jPanelCGLayout);
        jPanelCGLayout.setHorizontalGroup(
            jPanelCGLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPaneCG, GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
            );
        jPanelCGLayout.setVerticalGroup(
            jPanelCGLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPaneCG, GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE)
            );

        jTabbedPaneGraphs.addTab("CG graph", jPanelCG);

        // Both the scroll pane and its content prefer 3580 by 1550, larger than the tab area,
        // which makes the CG scrollable; the content's layout gaps repeat the same size.
        jScrollPaneCG.setPreferredSize(new Dimension(3580, 1550));

        jPanelCGContent.setPreferredSize(new Dimension(3580, 1550));

        GroupLayout jPanelCGContentLayout = new GroupLayout(jPanelCGContent);
        jPanelCGContent.setLayout(jPanelCGContentLayout);
        jPanelCGContentLayout.setHorizontalGroup(
            jPanelCGContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 3580, Short.MAX_VALUE)
            );
        jPanelCGContentLayout.setVerticalGroup(
            jPanelCGContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1550, Short.MAX_VALUE)
            );

        jScrollPaneCG.setViewportView(jPanelCGContent);

        jButtonGenerate.setText("Generate graphs");

        jButtonVerifier.setText("Start verifier");

        jButtonStatistics.setText("Show statistics");

        // The fourth button is hidden, and GroupLayout by default leaves invisible components out
        // of the layout.
        jButton4.setText("jButton4");
        jButton4.setVisible(false);
        jButtonGenerate.setBackground(new Color(153, 153, 153));
        jButtonGenerate.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jButtonVerifier.setBackground(new Color(153, 153, 153));
        jButtonVerifier.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jButtonStatistics.setBackground(new Color(153, 153, 153));
        jButtonStatistics.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jButton4.setBackground(new Color(153, 153, 153));
        jButton4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Actions are wired to mouse presses, so they run on press rather than on a full click and
        // are not triggered from the keyboard.
        jButtonGenerate.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonGenerateMousePressed(evt);
            }
        });
        jButtonVerifier.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonVerifierMousePressed(evt);
            }
        });

        jButtonStatistics.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jButtonStatisticsMousePressed(evt);
            }
        });


        jCheckBoxOrdinal.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBoxOrdinalStateChanged(evt);
            }
        });
        jCheckBoxIsomorphic.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBoxIsomorphicStateChanged(evt);
            }
        });
        jCheckBoxUnreachable.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBoxUnreachableStateChanged(evt);
            }
        });
    }
    
    /*
     * Method used for initializing main panel values
     */
    public void initTool(){
        // MDVerifMain's constructor calls getGraphTPane, so this pane's components must already
        // exist.
        c_verif = new MDVerifMain(this);
        c_verif.setCG((MDVerifCG) jPanelCGContent);
    }
    
    public JTabbedPane getGraphTPane(){
        return jTabbedPaneGraphs;
    }

    private void jButtonGenerateMousePressed(MouseEvent evt) {
        // Only dispatches a request event; graphs are built when a model reaches
        // MDVerifMain.receiveMDDesign.
        c_verif.startGenerateGraphs();
    }

    private void jButtonVerifierMousePressed(MouseEvent evt) {
        // The dialog is created on first use and reused; setVerif and loadData run on every press
        // so it receives the current MDVerifMain data each time it opens.
        if(dialog == null){
            dialog = new MDVerifDialog();
        }
        dialog.setVerif(c_verif);
        dialog.loadData();
        dialog.setVisible(true);
    }

    private void jButtonStatisticsMousePressed(MouseEvent evt) {
        // Same create-once, reload-every-press pattern for the statistics window.
        if(stats == null){
            stats = new MDVerifStats();
        }
        stats.setVerif(c_verif);
        stats.loadData();
        stats.setVisible(true);
    }

    private void jCheckBoxOrdinalStateChanged(ItemEvent evt) {
        // The whole pane is repainted after the flag changes so the CG redraws with the new
        // setting.
        c_verif.getCG().setShowOrdinal(jCheckBoxOrdinal.isSelected());
        repaint();
    }

    private void jCheckBoxIsomorphicStateChanged(ItemEvent evt) {
        c_verif.getCG().setShowIsomorphic(jCheckBoxIsomorphic.isSelected());
        repaint();
    }

    private void jCheckBoxUnreachableStateChanged(ItemEvent evt) {
        c_verif.getCG().setShowUnreachable(jCheckBoxUnreachable.isSelected());
        repaint();
    }

    private JPanel jPanelContainer;
    private JButton jButtonGenerate;
    private JButton jButtonVerifier;
    private JButton jButtonStatistics;
    private JButton jButton4;
    private JTabbedPane jTabbedPaneGraphs;
    private JPanel jPanelCG;
    private JScrollPane jScrollPaneCG;
    private JPanel jPanelCGContent;
    private JCheckBox jCheckBoxOrdinal;
    private JCheckBox jCheckBoxIsomorphic;
    private JCheckBox jCheckBoxUnreachable;

    /**
     * Created in initTool; every button and checkbox handler goes through it.
     */
    private MDVerifMain c_verif;
    
    /**
     * Created on the first verifier button press and kept for later presses.
     */
    private MDVerifDialog dialog;
    
    private MDVerifStats stats;
}
