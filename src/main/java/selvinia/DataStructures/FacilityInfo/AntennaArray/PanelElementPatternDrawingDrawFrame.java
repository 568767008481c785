/*
 * Builds a frame that wraps an image panel in which the user marks an origin and draws an element
 * pattern over an image, then pushes that pattern to a parent view. Toolbar buttons, radio buttons
 * and the draw toggle each route through a private handler that forwards to the image panel, often
 * after casting it to the draw-pattern subtypes. The frame passes itself to the panel as the
 * callback target, and the two callbacks at the end enable or disable the origin and draw
 * controls. Those two controls start disabled, so drawing can begin only after
 * selectCompleteCallback has run.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import selvinia.DataStructures.Scatterers.ScattererSelectorFrame.IFacePullFromImageCallbacks;
import selvinia.GUI.PullFromImage.PanelPullFromImage;
import selvinia.GUI.PullFromImage.PanelPullFromImageDrawPattern;
import selvinia.GUI.PullFromImage.PanelPullFromImageImagePanelDrawPattern;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * This frame displays a panel pull from image that allows a user to draw
 * their element pattern on an image.
 * @see selvinia.GUI.PullFromImage.PanelPullFromImage
 */
public class PanelElementPatternDrawingDrawFrame extends JFrame
        implements IFacePullFromImageCallbacks
{
/**
 * Holds the none, dB and normalized radio buttons so that at most one of them is selected at a
 * time.
 */
private ButtonGroup buttonGroup1;
    private JRadioButton dB;
    private JToggleButton drawToggleButton;
    private JButton jButton1;
    private JButton jButton3;
    private JButton jButtonClear;
    private JButton jButtonUndo;
    private JToolBar jToolBar1;
    private JRadioButton none;
    private JRadioButton normalized;
    /**
     * Declared as the base panel type but always built as PanelPullFromImageDrawPattern in
     * initComponents; the casts in the draw, sync, undo and clear handlers depend on that.
     */
    private PanelPullFromImage panelPullFromImage;
    private JButton setOrigin;
    /**
     * View that receives the synced pattern; only the primary constructor sets it.
     */
    SELVINIAView parent;

    /**
     * Default constructor.
     */
    public PanelElementPatternDrawingDrawFrame()
    {
    	// Leaves parent unset and selects none of the radio buttons; main uses this constructor.
    	initComponents();
    }
    
    /**
     * Primary Constructor.
     * @param origParent Reference to main application.
     */
    public PanelElementPatternDrawingDrawFrame(SELVINIAView origParent)
    {
        parent = origParent;
    	initComponents();
        // Must come after initComponents, because the radio buttons exist only once it has run.
        // setSelected does not fire the action listener, so this does not call
        // setDrawElementMarkingsAsNormalized on the image panel.
        normalized.setSelected(true);
    }
    

    /**
     * Builds the toolbar used to define the origin of the drawing, draw the
     * pattern, and sync its results with the main application table, plus
     * the render mode buttons and the image panel.
     */

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        buttonGroup1 = new ButtonGroup();
        jButton3 = new JButton();
        none = new JRadioButton();
        dB = new JRadioButton();
        normalized = new JRadioButton();
        jToolBar1 = new JToolBar();
        setOrigin = new JButton();
        drawToggleButton = new JToggleButton();
        jButton1 = new JButton();
        jButtonUndo = new JButton();
        jButtonClear = new JButton();
        // The frame passes itself in, which links the panel to the select callbacks implemented at
        // the bottom of this class.
        panelPullFromImage = new PanelPullFromImageDrawPattern(this);

        // Closing the window releases the frame rather than exiting the application.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        // Every label and icon below is looked up in this class's resource map by a key made of
        // the component name, so renaming a component means renaming its resource keys too.
        ResourceMap resourceMap = ((SELVINIAApp)Application.getInstance(SELVINIAApp.class)).getContext().getResourceMap(PanelElementPatternDrawingDrawFrame.class);
        jButton3.setText(resourceMap.getString("jButton3.text")); // NOI18N
        jButton3.setName("jButton3"); // NOI18N
        jButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });

        // none gets no listener, so choosing it leaves the image panel's current marking mode
        // unchanged.
        buttonGroup1.add(none);
        none.setText(resourceMap.getString("none.text")); // NOI18N
        none.setName("none"); // NOI18N

        buttonGroup1.add(dB);
        dB.setText(resourceMap.getString("dB.text")); // NOI18N
        dB.setName("dB"); // NOI18N
        dB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                dBActionPerformed(evt);
            }
        });

        buttonGroup1.add(normalized);
        normalized.setText(resourceMap.getString("normalized.text")); // NOI18N
        normalized.setName("normalized"); // NOI18N
        normalized.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                normalizedActionPerformed(evt);
            }
        });

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setName("jToolBar1"); // NOI18N

        setOrigin.setIcon(resourceMap.getIcon("setOrigin.icon")); // NOI18N
        setOrigin.setText(resourceMap.getString("setOrigin.text")); // NOI18N
        // Starts disabled; only selectCompleteCallback enables it.
        setOrigin.setEnabled(false);
        setOrigin.setHorizontalTextPosition(SwingConstants.CENTER);
        setOrigin.setName("setOrigin"); // NOI18N
        setOrigin.setVerticalTextPosition(SwingConstants.BOTTOM);
        setOrigin.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                setOriginActionPerformed(evt);
            }
        });
        jToolBar1.add(setOrigin);

        drawToggleButton.setIcon(resourceMap.getIcon("drawToggleButton.icon")); // NOI18N
        drawToggleButton.setText(resourceMap.getString("drawToggleButton.text")); // NOI18N
        // Starts disabled like setOrigin, so no drawing can be switched on before
        // selectCompleteCallback runs.
        drawToggleButton.setEnabled(false);
        drawToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        drawToggleButton.setName("drawToggleButton"); // NOI18N
        drawToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        // This listener does the real switching because it fires on both selection and
        // deselection. That includes the programmatic setSelected(false) in the callbacks whenever
        // the toggle was selected.
        drawToggleButton.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                drawToggleButtonItemStateChanged(evt);
            }
        });
        // Only logs; it fires on user clicks, not on programmatic state changes.
        drawToggleButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                drawToggleButtonActionPerformed(evt);
            }
        });
        jToolBar1.add(drawToggleButton);

        jButton1.setIcon(resourceMap.getIcon("jButton1.icon")); // NOI18N
        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setName("jButton1"); // NOI18N
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        jButtonUndo.setIcon(resourceMap.getIcon("jButtonUndo.icon")); // NOI18N
        jButtonUndo.setText(resourceMap.getString("jButtonUndo.text")); // NOI18N
        // Not focusable, so clicking undo does not take keyboard focus away from the image panel;
        // the clear button below does the same.
        jButtonUndo.setFocusable(false);
        jButtonUndo.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonUndo.setName("jButtonUndo"); // NOI18N
        jButtonUndo.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonUndo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonUndoActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonUndo);

        jButtonClear.setIcon(resourceMap.getIcon("jButtonClear.icon")); // NOI18N
        jButtonClear.setText(resourceMap.getString("jButtonClear.text")); // NOI18N
        jButtonClear.setFocusable(false);
        jButtonClear.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonClear.setName("jButtonClear"); // NOI18N
        jButtonClear.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonClear.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonClearActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonClear);

        panelPullFromImage.setName("panelPullFromImage"); // NOI18N

        // The toolbar keeps a fixed width of 233, and the stretchable gap after it pushes the
        // radio buttons and close button to the right edge. The image panel spans the full width
        // above them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 113, Short.MAX_VALUE)
                .addComponent(normalized)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dB)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(none)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton3))
            .addComponent(panelPullFromImage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The image panel sits above the control row, with an 18-pixel gap between them. The radio
        // buttons and close button align on their text baseline, and the toolbar is fixed at 45
        // high.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panelPullFromImage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButton3)
                        .addComponent(none)
                        .addComponent(dB)
                        .addComponent(normalized))
                    .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                )
        );

        // Sizes the frame to the preferred sizes of the layout just built.
        pack();
    }

    // </editor-fold>//GEN-END:initComponents

    /**
     * Sets the origin of the image in the image panel.
     * @see selvinia.GUI.PullFromImage.PanelPullFromImageImagePanelDrawPattern#setOrigin()
     */
    private void setOriginActionPerformed(ActionEvent evt)
    {
        ((PanelPullFromImageImagePanelDrawPattern) panelPullFromImage.getImagePanel()).setOrigin();
    }

    /**
     * Set the drawable landmarks to be the normalized color fit elements.
     */
    private void normalizedActionPerformed(ActionEvent evt)
    {
        // Runs only on user clicks, not when the constructor selects this button.
        panelPullFromImage.getImagePanel().setDrawElementMarkingsAsNormalized();
    }

    /**
     * Logs the toggle button action; drawing is switched by the item state
     * listener.
     */
    private void drawToggleButtonActionPerformed(ActionEvent evt)
    {
        // Switching drawing on or off is left to the item listener, so this handler only logs.
        System.out.println("Action");
    }

    /**
     * Enables or disables user drawing of the element pattern on the image
     * panel.
     */
    private void drawToggleButtonItemStateChanged(ItemEvent evt)
    {
        System.out.println("Item State Changed" + evt.getStateChange());
        // Turns on user drawing and sets the panel's DRAW_ELEMENT_PATTERN flag to true. The
        // deselect branch below disables drawing but leaves that flag as it is.
        if (evt.getStateChange() == ItemEvent.SELECTED)
        {
            System.out.println("Enabling");
            panelPullFromImage.getImagePanel().enableUserDrawing();
            ((PanelPullFromImageDrawPattern) panelPullFromImage).getImagePanel().DRAW_ELEMENT_PATTERN = true;
        }
        else
        {
            System.out.println("Disabling");
            // Also reached when a callback forces the toggle off while it was selected.
            panelPullFromImage.getImagePanel().disableUserDrawing();
        }
    }

    /**
     * Close Frame
     */
    private void jButton3ActionPerformed(ActionEvent evt)
    {
        // Hides the frame and then disposes it, the same end state as closing the window with
        // DISPOSE_ON_CLOSE.
        this.setVisible(false);
        this.dispose();
    }

    /**
     * Syncs the drawn pattern to the parent view.
     * @see selvinia.GUI.PullFromImage.PanelPullFromImageDrawPattern#getImagePanel
     */
    private void jButton1ActionPerformed(ActionEvent evt)
    {
        ((PanelPullFromImageDrawPattern) panelPullFromImage).getImagePanel().syncPatternToParent(parent);
    }

    /**
     * Set the drawable landmarks to be the db circles.
     */
    private void dBActionPerformed(ActionEvent evt)
    {
        panelPullFromImage.getImagePanel().setDrawElementMarkingsAsDb();
    }

    /**
     * Undoes the last drawn pattern step.
     */
    private void jButtonUndoActionPerformed(ActionEvent evt)
    {
        ((PanelPullFromImageDrawPattern) panelPullFromImage).getImagePanel().undoPattern();
    }

    /**
     * Clears all drawn markings from the image.
     */
    private void jButtonClearActionPerformed(ActionEvent evt)
    {
        ((PanelPullFromImageDrawPattern) panelPullFromImage).getImagePanel().clearPattern();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Tries to switch to the Nimbus look and feel before any window is built; each failure is
        // logged and the default look and feel stays in place.
        try
        {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
            {
                // Matches by display name; if Nimbus is not installed, the loop ends with nothing
                // changed.
                if ("Nimbus".equals(info.getName()))
                {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        }
        catch (ClassNotFoundException ex)
        {
            Logger.getLogger(PanelElementPatternDrawingDrawFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (InstantiationException ex)
        {
            Logger.getLogger(PanelElementPatternDrawingDrawFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (IllegalAccessException ex)
        {
            Logger.getLogger(PanelElementPatternDrawingDrawFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (UnsupportedLookAndFeelException ex)
        {
            Logger.getLogger(PanelElementPatternDrawingDrawFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                // Built and shown on the event dispatch thread, as Swing requires. No parent view
                // is set, so this frame has nowhere to sync a pattern.
                new PanelElementPatternDrawingDrawFrame().setVisible(true);
            }
        });
    }

    /**
     * Disables the origin and draw controls and deselects the toggle. If the toggle was selected,
     * that deselection fires the item listener, which disables user drawing on the image panel.
     */
    @Override
    public void selectUncompleteCallback()
    {
        setOrigin.setEnabled(false);
        drawToggleButton.setEnabled(false);
        drawToggleButton.setSelected(false);
    }

    /**
     * Enables the origin and draw controls but still resets the toggle to deselected, so the user
     * must switch drawing on again after each completed selection.
     */
    @Override
    public void selectCompleteCallback()
    {
         setOrigin.setEnabled(true);
        drawToggleButton.setEnabled(true);
        drawToggleButton.setSelected(false);
    }
}
