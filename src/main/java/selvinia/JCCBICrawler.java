/*
 * Runs a Swing window for searching the JCCBI cache owned by SELVINIAView and for opening record
 * datasheets. Action events from the search field go to a CLJCCBISearch controller.
 * searchCacheAndPopulateQuickSearchList then normalises the stored search string, queries the
 * cache under the view's mutex and fills the top list. Choosing an airport there fills the lower
 * list with its navaids. Left clicks read the shared cache, while right clicks fetch HTML over
 * HTTP on a new thread and post results back to the event thread. Cache status labels are set at
 * construction and refreshed in onJCCBIAsyncUpdateCompleted, using JCCBIUtil's async sync status.
 */
package selvinia;

import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.CTRL;
import selvinia.GUI.Controllers.JCCBICrawler.CLJCCBISearch;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.JCCBI.AirportSelviniaRecord;
import selvinia.JCCBI.AirportRecord;
import selvinia.JCCBI.DataSheetHTMLViewer;
import selvinia.JCCBI.JCCBIAirportNavaidsListModel;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.JCCBI.JCCBIRecord;
import selvinia.JCCBI.JCCBIRecordListModel;
import selvinia.JCCBI.JCCBIUtil;
import selvinia.JCCBI.SelviniaRecord;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The window is registered as its own focus and window listener in the constructor. The cache lock
 * is taken and released around each cache read, because the cache belongs to the shared
 * SELVINIAView and may be replaced by an async update.
 */
public class JCCBICrawler extends javax.swing.JFrame implements WindowFocusListener, WindowListener {

    /**
     * Read only through getSearchString when a search runs. It starts empty, so a search before
     * any text is set clears both lists and reports 0 matches.
     */
    protected String searchString = "";

    /**
     * Holds the controllers created in createMVCControllers. The list is rebuilt there, so calling
     * that method again drops the earlier controllers from the list but not from the text field's
     * listeners.
     */
    protected ArrayList<CTRL> controllers = new ArrayList<CTRL>();

    /**
     * Stores the text as given; upper-casing and dropping a leading K happen only when the search
     * runs.
     */
    public void setSearchString(String text) {
        this.searchString = text;
    }

    public String getSearchString() {
        return searchString;
    }

    /**
     * Owner of the JCCBI cache and its mutex; every cache read in this class goes through it. It
     * is assigned in the constructor before requestJCCBIStatusNotificationAndUpdateLabels, which
     * dereferences it.
     */
    SELVINIAView selviniaView = null;

    /** Creates new form JCCBICrawler
     *
     * @param parent
     * @param modal
     * @param selviniaView
     */
    public JCCBICrawler(java.awt.Frame parent, boolean modal, SELVINIAView selviniaView) {

        // The order of the steps below matters: widgets must exist before controllers and list
        // models are attached, and selviniaView must be set before the status check reads the
        // cache.
        super("JCCBI Crawler");

        // Creates every widget field; the calls after this one assume those fields are non-null.
        initComponents();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // print out when window gains focus... 
        addWindowFocusListener(new WindowAdapter() {
            // Together with the listener registered as this below, each focus gain prints two
            // lines.
            public void windowGainedFocus(WindowEvent e) {
                System.out.println("FOCUSED");
            }
        });

        // Routes window events to the handlers at the end of the class; windowClosed there reports
        // the closing to the main view.
        this.addWindowFocusListener(this);
        this.addWindowListener(this);

        // Needs jtxtSearch to exist, since the controller is built around it and added as its
        // action listener.
        createMVCControllers();

        // Swaps the generated placeholder list models for the JCCBI list models.
        initListBoxes();

        this.selviniaView = selviniaView;

        jtxtSearch.requestFocus();

        // Sets the cache-age and status labels and, when needed, starts a download and queues a
        // readiness notification.
        requestJCCBIStatusNotificationAndUpdateLabels();

        // Passing null centres the window on the screen; this comes after pack in initComponents
        // so the final size is known.
        this.setLocationRelativeTo(null);
    }

    /**
     * Two cases are handled. If the lock is granted and a cache exists, the cache date is shown,
     * and a running update (status 1) also queues a notification. Otherwise
     * pollUntilJCCBIIsAvailable may start a download, and a notification is queued
     * unconditionally. In both cases the lock taken by the condition is released before any
     * further work.
     */
    protected void requestJCCBIStatusNotificationAndUpdateLabels() {
        if (selviniaView.getJCCBICacheMutexLock() && selviniaView.getJCCBICache() != null) {
            // Only reached after the lock call returned true; the unlock follows at once, so the
            // lock is held just for this read.
            jlblCacheAge.setText(selviniaView.getJCCBICache().getJCCBILastUpdateDate()); // requires lock
            selviniaView.getJCCBICacheMutexUNLock();

            // Default status for an existing cache, overwritten below when an update is already
            // running.
            jlblUpdateStatus.setText("Cache Populated...");

            // an update is already running: get notified when it is done
            if (JCCBIUtil.getAsyncJCCBISyncStatus() == 1) {
                // Status 1 is the value this class labels as an update in progress.
                jlblUpdateStatus.setText("Cache is Updating Now...");
                // The notification runs later on the event thread, after the constructor has
                // returned and the window is built.
                Runnable q = new Runnable() {

                    public void run() {
                        SELVINIAApp.getSELVINIAView().nofityCrawlerWhenJCCBIisReady();
                    }
                };
                EventQueue.invokeLater(q);
            }

        } else {
            // Reached when the lock call returned false or the cache is null; the unlock is issued
            // either way.
            selviniaView.getJCCBICacheMutexUNLock();

            jlblCacheAge.setText("Loading Cache Now...");

            // Runs once and returns; it does not loop or wait for the cache.
            pollUntilJCCBIIsAvailable();

            // Queued so SELVINIAView can tell this window when the cache becomes usable, whichever
            // way it gets loaded.
            Runnable q = new Runnable() {

                public void run() {
                    SELVINIAApp.getSELVINIAView().nofityCrawlerWhenJCCBIisReady();
                }
            };
            EventQueue.invokeLater(q);

        }
    }

    /**
     * Despite the name this is a single check, not a loop. It returns early if a cache is already
     * present. Otherwise it looks for the cache file in the working directory and starts a
     * download when the file is absent.
     */
    protected void pollUntilJCCBIIsAvailable() {

        // Cleared first so an earlier message does not remain when none of the cases below
        // applies.
        jlblUpdateStatus.setText("");

        // see if update is happening... 
        if (JCCBIUtil.getAsyncJCCBISyncStatus() == 1) {
            jlblUpdateStatus.setText("Cache is Updating Now...");
        }

        // is JCCBI available to use yet?
        if (selviniaView.getJCCBICacheMutexLock() && selviniaView.getJCCBICache() == null) {
            // Cache still null, so the lock is released and the method goes on to look for the
            // file on disk.
            selviniaView.getJCCBICacheMutexUNLock();
        } else {
            // Cache present, or lock not granted: release and stop, because nothing needs loading.
            selviniaView.getJCCBICacheMutexUNLock();
            return;
        }

        // if iteration reaches this point, the cache is not loaded yet.
        File[] files = SELVINIAUtil.getFiles("./", "bz2");
        boolean fileExists = false;
        for (int i = 0; i < files.length; i++) {
            // Adding "./" on both sides makes this a plain name comparison: "jccbi.cache.bz2"
            // matches, while "old.jccbi.cache.bz2" does not.
            String s = "./" + files[i].getName();
            if (s.equals("./jccbi.cache.bz2")) {
                fileExists = true;
                // The first match is enough; later files are not examined.
                break;
            }
        }

        // no cache file on disk: download it
        if (fileExists == false) {
            // The cache-age label set by the caller is overwritten here.
            jlblCacheAge.setText("No Cache on Disk...");
            jlblUpdateStatus.setText("JCCBI Cache Not on Disk. Downloading...");
            // Reuses the update button's handler, which ignores its event argument, so null is
            // accepted. This works even while the button is disabled.
            jButAsyncJCCBIUpdateActionPerformed(null);

        } else {
            // Only the label changes here; this method does not read the file itself.
            jlblUpdateStatus.setText("JCCBI Cache Populating from File...");
        }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated widget construction and layout. The list models set here are placeholders that
        // initListBoxes replaces right after this method returns.
        jRdoButGroupSearchType = new javax.swing.ButtonGroup();
        jtxtSearch = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jLstQuickResults = new javax.swing.JList();
        jlblResultsFound = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jlblCacheAge = new javax.swing.JLabel();
        jToolBar1 = new javax.swing.JToolBar();
        jButDownloadPrebuiltArchive = new javax.swing.JButton();
        jButAsyncJCCBIUpdate = new javax.swing.JButton();
        jlblUpdateStatus = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jRdoSearchModeSubString = new javax.swing.JRadioButton();
        jRdoSearchModeExact = new javax.swing.JRadioButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLstAirportNavaids = new javax.swing.JList();
        jlblAirportNavaidsFound = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        org.jdesktop.application.ResourceMap resourceMap = ((selvinia.SELVINIAApp)org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class)).getContext().getResourceMap(JCCBICrawler.class);
        jtxtSearch.setText(resourceMap.getString("jtxtSearch.text")); // NOI18N
        jtxtSearch.setToolTipText(resourceMap.getString("jtxtSearch.toolTipText")); // NOI18N
        jtxtSearch.setName("jtxtSearch"); // NOI18N

        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        jLstQuickResults.setFont(resourceMap.getFont("jLstQuickResults.font")); // NOI18N
        jLstQuickResults.setModel(new javax.swing.AbstractListModel() {
            // Placeholder contents shown only until initListBoxes runs.
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Single selection, so getSelectedValue in the click handlers returns at most one record.
        jLstQuickResults.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jLstQuickResults.setToolTipText(resourceMap.getString("jLstQuickResults.toolTipText")); // NOI18N
        jLstQuickResults.setName("jLstQuickResults"); // NOI18N
        // A press on a row (see jLstQuickResultsMousePressed) moves the selection before the click
        // handler reads it.
        jLstQuickResults.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLstQuickResultsMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jLstQuickResultsMousePressed(evt);
            }
        });
        // Dragging reuses the press handler, so a right-drag keeps the selection under the
        // pointer.
        jLstQuickResults.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jLstQuickResultsMouseDragged(evt);
            }
        });
        jScrollPane2.setViewportView(jLstQuickResults);

        jlblResultsFound.setText(resourceMap.getString("jlblResultsFound.text")); // NOI18N
        jlblResultsFound.setName("jlblResultsFound"); // NOI18N

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        jlblCacheAge.setText(resourceMap.getString("jlblCacheAge.text")); // NOI18N
        jlblCacheAge.setName("jlblCacheAge"); // NOI18N

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setName("jToolBar1"); // NOI18N

        jButDownloadPrebuiltArchive.setIcon(resourceMap.getIcon("jButDownloadPrebuiltArchive.icon")); // NOI18N
        jButDownloadPrebuiltArchive.setText(resourceMap.getString("jButDownloadPrebuiltArchive.text")); // NOI18N
        jButDownloadPrebuiltArchive.setToolTipText(resourceMap.getString("jButDownloadPrebuiltArchive.toolTipText")); // NOI18N
        // Created disabled, and nothing in this class enables it.
        jButDownloadPrebuiltArchive.setEnabled(false);
        jButDownloadPrebuiltArchive.setFocusable(false);
        jButDownloadPrebuiltArchive.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButDownloadPrebuiltArchive.setName("jButDownloadPrebuiltArchive"); // NOI18N
        jButDownloadPrebuiltArchive.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButDownloadPrebuiltArchive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButDownloadPrebuiltArchiveActionPerformed(evt);
            }
        });
        jToolBar1.add(jButDownloadPrebuiltArchive);

        jButAsyncJCCBIUpdate.setIcon(resourceMap.getIcon("jButAsyncJCCBIUpdate.icon")); // NOI18N
        jButAsyncJCCBIUpdate.setText(resourceMap.getString("jButAsyncJCCBIUpdate.text")); // NOI18N
        jButAsyncJCCBIUpdate.setToolTipText(resourceMap.getString("jButAsyncJCCBIUpdate.toolTipText")); // NOI18N
        // Also created disabled; the update can still start through pollUntilJCCBIIsAvailable,
        // which calls the handler directly.
        jButAsyncJCCBIUpdate.setEnabled(false);
        jButAsyncJCCBIUpdate.setFocusable(false);
        jButAsyncJCCBIUpdate.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButAsyncJCCBIUpdate.setName("jButAsyncJCCBIUpdate"); // NOI18N
        jButAsyncJCCBIUpdate.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButAsyncJCCBIUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButAsyncJCCBIUpdateActionPerformed(evt);
            }
        });
        jToolBar1.add(jButAsyncJCCBIUpdate);

        jlblUpdateStatus.setText(resourceMap.getString("jlblUpdateStatus.text")); // NOI18N
        jlblUpdateStatus.setName("jlblUpdateStatus"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        // The group keeps exactly one search mode selected; substring mode is the default.
        jRdoButGroupSearchType.add(jRdoSearchModeSubString);
        jRdoSearchModeSubString.setSelected(true);
        jRdoSearchModeSubString.setText(resourceMap.getString("jRdoSearchModeSubString.text")); // NOI18N
        jRdoSearchModeSubString.setToolTipText(resourceMap.getString("jRdoSearchModeSubString.toolTipText")); // NOI18N
        jRdoSearchModeSubString.setName("jRdoSearchModeSubString"); // NOI18N
        // Changing the mode reruns the search at once with the stored search string.
        jRdoSearchModeSubString.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRdoSearchModeSubStringActionPerformed(evt);
            }
        });

        jRdoButGroupSearchType.add(jRdoSearchModeExact);
        jRdoSearchModeExact.setText(resourceMap.getString("jRdoSearchModeExact.text")); // NOI18N
        jRdoSearchModeExact.setToolTipText(resourceMap.getString("jRdoSearchModeExact.toolTipText")); // NOI18N
        jRdoSearchModeExact.setName("jRdoSearchModeExact"); // NOI18N
        jRdoSearchModeExact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRdoSearchModeExactActionPerformed(evt);
            }
        });

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Placeholder model for the navaids list, replaced in initListBoxes.
        jLstAirportNavaids.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Single selection, for the same reason as the top list.
        jLstAirportNavaids.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jLstAirportNavaids.setName("jLstAirportNavaids"); // NOI18N
        jLstAirportNavaids.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLstAirportNavaidsMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jLstAirportNavaidsMousePressed(evt);
            }
        });
        jLstAirportNavaids.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jLstAirportNavaidsMouseDragged(evt);
            }
        });
        jScrollPane1.setViewportView(jLstAirportNavaids);

        jlblAirportNavaidsFound.setText(resourceMap.getString("jlblAirportNavaidsFound.text")); // NOI18N
        jlblAirportNavaidsFound.setName("jlblAirportNavaidsFound"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        // GroupLayout positions every widget; the horizontal group sets columns and widths, and
        // the vertical group sets row order and heights.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1)
                            .addComponent(jScrollPane2, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel3)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jlblCacheAge, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(82, 82, 82)))
                        .addGap(14, 14, 14))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel1)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel4)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jRdoSearchModeSubString)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jRdoSearchModeExact))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jtxtSearch, javax.swing.GroupLayout.PREFERRED_SIZE, 318, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(jlblUpdateStatus)
                                            .addComponent(jlblResultsFound)))))
                            .addComponent(jlblAirportNavaidsFound)
                            .addComponent(jLabel2))
                        .addContainerGap(31, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel7)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 353, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 420, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        // Rows from top to bottom: toolbar (fixed 59 px), search field, search mode, cache status,
        // three text labels, results list (165 px) and navaids list (208 px).
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtxtSearch, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jlblResultsFound))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jRdoSearchModeSubString)
                    .addComponent(jRdoSearchModeExact))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jlblCacheAge)
                    .addComponent(jlblUpdateStatus))
                .addGap(18, 18, Short.MAX_VALUE)
                .addComponent(jLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5)
                .addGap(2, 2, 2)
                .addComponent(jLabel6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 165, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jlblAirportNavaidsFound)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 208, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the window to its preferred layout before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * evt is never read, so pollUntilJCCBIIsAvailable can call this with null. The update is
     * started asynchronously with the main view, and a readiness notification is queued on the
     * event thread so the window hears when the cache is ready.
     */
    private void jButAsyncJCCBIUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButAsyncJCCBIUpdateActionPerformed
        jlblUpdateStatus.setText("Cache is updating now...");
        JCCBIUtil.updateJCCBICacheAsync(SELVINIAApp.getSELVINIAView(), true);

        Runnable q = new Runnable() {

            public void run() {
                SELVINIAApp.getSELVINIAView().nofityCrawlerWhenJCCBIisReady();
            }
        };
        EventQueue.invokeLater(q);
    }//GEN-LAST:event_jButAsyncJCCBIUpdateActionPerformed

    /**
     * Both mode buttons rerun the same search; the mode is read from jRdoSearchModeExact inside
     * it.
     */
    private void jRdoSearchModeSubStringActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRdoSearchModeSubStringActionPerformed
        searchCacheAndPopulateQuickSearchList();
    }//GEN-LAST:event_jRdoSearchModeSubStringActionPerformed

    private void jRdoSearchModeExactActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRdoSearchModeExactActionPerformed
        searchCacheAndPopulateQuickSearchList();
    }//GEN-LAST:event_jRdoSearchModeExactActionPerformed

    /**
     * Right clicks fetch data from the remote service on a new thread; left clicks read the shared
     * cache on the event thread. An airport record fills the lower list with its navaids, and a
     * Selvinia record opens its datasheet in a viewer. In every case the lower list is emptied
     * first.
     */
    private void jLstQuickResultsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLstQuickResultsMouseClicked

        // clear lower pane 
        jLstAirportNavaids.setModel(new JCCBIAirportNavaidsListModel(new ArrayList<AirportSelviniaRecord>(),
                jLstAirportNavaids));

        // The selection was already moved to the clicked row by the press handler, so
        // getSelectedValue is the clicked record.
        JCCBIRecord r = null;
        if (SwingUtilities.isRightMouseButton(evt)) {
            System.out.println("Right Click on Top JList - Getting from remote JCCBI database now...");

            // A null selection, such as a click on an empty list, does nothing beyond clearing the
            // lower list.
            r = (JCCBIRecord) jLstQuickResults.getSelectedValue();
            if (r != null) {

                if (r instanceof AirportRecord) {
                    System.out.println("Clicked on AR: " + r.toString());

                    final AirportRecord ar = (AirportRecord) r;

                    // The network call runs off the event thread so the window stays responsive
                    // while it waits.
                    new Thread(new Runnable() {

                        public void run() {
                            // A new client per request, shut down after the query, so no
                            // connection outlives this thread.
                            DefaultHttpClient httpClient = new DefaultHttpClient();
                            ArrayList<String> htmlDat = JCCBIUtil.queryAirportNavaids(ar.getIdent(), httpClient);
                            // Declared final so the event-thread task below can capture it.
                            final ArrayList<AirportSelviniaRecord> navaids = JCCBIUtil.parseAirportSelviniaHTML(htmlDat);

                            // terminate HTTP request connection
                            httpClient.getConnectionManager().shutdown();

                            // Swing widgets are updated back on the event thread, never from this
                            // worker.
                            SwingUtilities.invokeLater(new Runnable() {

                                public void run() {
                                    jLstAirportNavaids.setModel(new JCCBIAirportNavaidsListModel(navaids, jLstAirportNavaids));

                                    // A null parse result is shown as 0 navaids.
                                    int numNavaids = 0;
                                    if (navaids != null) {
                                        numNavaids = navaids.size();
                                    }
                                    jlblAirportNavaidsFound.setText("Found " + numNavaids + " Airport Selvinia(s) at " + ar.getIdent());
                                }
                            });
                        }
                    }).start();
                } else if (r instanceof SelviniaRecord) {
                    System.out.println("Clicked on NR: " + r.toString());

                    final SelviniaRecord nr = (SelviniaRecord) r;
                    // Computed on the event thread before the worker starts; the viewer uses it
                    // for display.
                    final String ident = r.toString().trim();

                    new Thread(new Runnable() {

                        public void run() {
                            // Requested with 3 as the retry argument; a null client is passed,
                            // unlike the airport branch.
                            String html = JCCBIUtil.sendHttpGetRequestWithRetryOnError("http://avnwww.jccbi.gov" + nr.getURL(),
                                    3, null);
                            JCCBIDataSheet ds = null;

                            // If no HTML comes back, no datasheet is built and no viewer opens;
                            // apart from nothing appearing, the failure is silent.
                            if (html != null) {
                                // build datasheet
                                ds = JCCBIDataSheet.createFromRawHTMLandURL(html, nr.getURL());
                            }

                            if (ds != null) {
                                System.out.println(ds.toString());

                                // view datasheet in HTML viewer
                                final JCCBIDataSheet dsCopy = ds;
                                // The viewer is created on the event thread.
                                SwingUtilities.invokeLater(new Runnable() {

                                    public void run() {
                                        DataSheetHTMLViewer viewer = new DataSheetHTMLViewer(dsCopy);
                                        viewer.displayDatasheet(ident);
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }
        } // left clicks search the local cache
        else {
            System.out.println("Left Click on Top JList - Getting from Cache...");
            // Left clicks read the same selection, filled in by Swing's own left-press handling.
            r = (JCCBIRecord) jLstQuickResults.getSelectedValue();
            if (r != null) {

                if (r instanceof AirportRecord) {
                    System.out.println("Clicked on AR: " + r.toString());

                    AirportRecord ar = (AirportRecord) r;

                    // scan cache... 
                    selviniaView.getJCCBICacheMutexLock();
                    // The cache read sits between lock and unlock so a concurrent update cannot
                    // swap the cache during the search.
                    ArrayList<AirportSelviniaRecord> navaids = selviniaView.getJCCBICache().searchAirportSelviniaRecordsAtAirport(ar.getIdent());
                    selviniaView.getJCCBICacheMutexUNLock();

                    // Already on the event thread, so the model is set directly.
                    jLstAirportNavaids.setModel(new JCCBIAirportNavaidsListModel(navaids, jLstAirportNavaids));

                    // populate label
                    int numNavaids = 0;
                    if (navaids != null) {
                        numNavaids = navaids.size();
                    }
                    // For example, an airport with ident "BOB" and 3 navaids shows "Found 3
                    // Airport Selvinia(s) at BOB".
                    jlblAirportNavaidsFound.setText("Found " + numNavaids + " Airport Selvinia(s) at " + ar.getIdent());
                } else if (r instanceof SelviniaRecord) {
                    System.out.println("Clicked on NR: " + r.toString());

                    // scan cache, retrieve proper datasheet
                    selviniaView.getJCCBICacheMutexLock();
                    // The datasheet is looked up by the record's URL; a null result means no
                    // viewer opens.
                    JCCBIDataSheet ds = selviniaView.getJCCBICache().searchJCCBIDatasheets(((SelviniaRecord) r).getURL());
                    selviniaView.getJCCBICacheMutexUNLock();

                    if (ds != null) {
                        System.out.println(ds.toString());

                        ds.getOrigHTML().trim();

                        // view datasheet in HTML viewer
                        final String ident = r.toString().trim();
                        final JCCBIDataSheet dsCopy = ds;
                        // Deferred so the viewer is built after this click event finishes.
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run() {
                                DataSheetHTMLViewer viewer = new DataSheetHTMLViewer(dsCopy);
                                viewer.displayDatasheet(ident);
                            }
                        });
                    }
                }
            }
        }

    }//GEN-LAST:event_jLstQuickResultsMouseClicked

    /**
     * Records in the lower list are airport navaids. A left click opens the cached datasheet found
     * by the record's URL. A right click downloads and parses it on a worker thread.
     */
    private void jLstAirportNavaidsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLstAirportNavaidsMouseClicked

        AirportSelviniaRecord r = null;

        // ============= LEFT CLICK FROM CACHE
        if (SwingUtilities.isLeftMouseButton(evt)) {
            System.out.println("Left Click on AirportSelvinia - Getting from Cache now...");

            // The left press already selected the clicked row.
            r = (AirportSelviniaRecord) jLstAirportNavaids.getSelectedValue();
            if (r != null) {
                selviniaView.getJCCBICacheMutexLock();
                // Held only for the lookup, as in the other handlers.
                JCCBIDataSheet ds = selviniaView.getJCCBICache().searchJCCBIDatasheets(r.getURL());
                selviniaView.getJCCBICacheMutexUNLock();

                if (ds != null) {
                    System.out.println(ds.toString());

                    ds.getOrigHTML().trim();

                    // view datasheet in HTML viewer
                    final String ident = r.toString().trim();
                    final JCCBIDataSheet dsCopy = ds;
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            DataSheetHTMLViewer viewer = new DataSheetHTMLViewer(dsCopy);
                            viewer.displayDatasheet(ident);
                        }
                    });
                } else {
                    // Only printed to the console; the window shows nothing when the datasheet is
                    // not in the cache.
                    System.out.println("Found no entry in map for corresponding datasheet... Does it exist in cache? Try Right clicking on it...");
                }
            }

        }
        // ============= RIGHT CLICK to grab online from JCCBI
        if (SwingUtilities.isRightMouseButton(evt)) {
            System.out.println("Right Click on Bottom JList - Getting from remote JCCBI database now...");

            // Selection was moved by jLstAirportNavaidsMousePressed.
            r = (AirportSelviniaRecord) jLstAirportNavaids.getSelectedValue();
            if (r != null) {
                // Copied to a final local so the worker can capture it.
                final AirportSelviniaRecord anr = r;

                // Download and parse run on this thread; only the viewer is created on the event
                // thread.
                new Thread(new Runnable() {

                    public void run() {
                        // grab datasheet for AirportSelviniaRecord via remote call to JCCBI.gov
                        DefaultHttpClient httpClient = new DefaultHttpClient();

                        // Sent with the same 3 retry argument as elsewhere, but through this
                        // thread's own client, which is shut down right after the response.
                        String datasheetHtml = JCCBIUtil.sendHttpGetRequestWithRetryOnError("http://avnwww.jccbi.gov" + anr.getURL(),
                                3, httpClient);

                        // terminate HTTP request connection
                        httpClient.getConnectionManager().shutdown();

                        AirportSelviniaDataSheet ds = new AirportSelviniaDataSheet();
                        // fromHTML reports success as a boolean, and only a true result opens a
                        // viewer.
                        boolean ok = ds.fromHTML(datasheetHtml, anr.getURL());

                        if (ok) {
                            System.out.println(ds.toString());

                            // view datasheet in HTML viewer
                            final String ident = anr.toString().trim();
                            // Stored as a JCCBIDataSheet, which the viewer constructor takes; this
                            // compiles because AirportSelviniaDataSheet is assignable to it.
                            final JCCBIDataSheet dsCopy = ds;
                            SwingUtilities.invokeLater(new Runnable() {

                                public void run() {
                                    DataSheetHTMLViewer viewer = new DataSheetHTMLViewer(dsCopy);
                                    viewer.displayDatasheet(ident);
                                }
                            });
                        } else {
                            // Failure goes only to the console.
                            System.out.println("Failed to retrieve Datasheet from external JCCBI Database. Try using local cache.");
                        }
                    }
                }).start();
            }

        }
    }//GEN-LAST:event_jLstAirportNavaidsMouseClicked

    /**
     * Treats a drag like a press so a right-drag moves the selection with the pointer.
     */
    private void jLstQuickResultsMouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLstQuickResultsMouseDragged
        jLstQuickResultsMousePressed(evt);
    }//GEN-LAST:event_jLstQuickResultsMouseDragged

    /**
     * A right press selects the row under the pointer, so the click handler's getSelectedValue
     * acts on that row. locationToIndex returns the nearest row: a press below the last of 5 rows
     * selects index 4, and an empty list gives -1.
     */
    private void jLstQuickResultsMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLstQuickResultsMousePressed
        if (SwingUtilities.isRightMouseButton(evt)) {

            jLstQuickResults.
                    setSelectedIndex(jLstQuickResults.locationToIndex(evt.getPoint()));
        }
    }//GEN-LAST:event_jLstQuickResultsMousePressed

    /**
     * Same forwarding as for the top list.
     */
    private void jLstAirportNavaidsMouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLstAirportNavaidsMouseDragged
        jLstAirportNavaidsMousePressed(evt);
    }//GEN-LAST:event_jLstAirportNavaidsMouseDragged

    /**
     * Same right-press selection as jLstQuickResultsMousePressed, for the navaids list.
     */
    private void jLstAirportNavaidsMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLstAirportNavaidsMousePressed
        if (SwingUtilities.isRightMouseButton(evt)) {

            jLstAirportNavaids.
                    setSelectedIndex(jLstAirportNavaids.locationToIndex(evt.getPoint()));
        }
    }//GEN-LAST:event_jLstAirportNavaidsMousePressed

    private void jButDownloadPrebuiltArchiveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButDownloadPrebuiltArchiveActionPerformed
    }//GEN-LAST:event_jButDownloadPrebuiltArchiveActionPerformed

    /**
     * Searches only when a cache exists. Then it normalises the search string, runs an exact or
     * substring search under the lock, shows the results in the top list, clears the lower list
     * and reports the count.
     */
    public void searchCacheAndPopulateQuickSearchList() {

        // ensure cache is available
        if (selviniaView.getJCCBICacheMutexLock() && selviniaView.getJCCBICache() == null) {
            // No cache: release the lock taken by the condition, leave both lists unchanged and
            // return.
            selviniaView.getJCCBICacheMutexUNLock();

            System.out.println("Cache is not yet loaded, cannot search cache...");

            return;
        } else {
            // The lock from the condition is released here too; the search below takes it again.
            selviniaView.getJCCBICacheMutexUNLock();

        }

        // converts "kbob" to "BOB": upper case, leading K dropped
        String s = getSearchString().toUpperCase();
        // Any leading K is dropped, so "k" alone becomes "", which falls to the empty-search
        // branch and clears the results.
        if (s.startsWith("K")) {
            s = s.substring(1);
        }

        // Stays 0 unless the search below runs.
        int resultsFound = 0;
        System.out.println("searching against - '" + s + "'...");

        // do search
        if (s.length() > 0) {
            // Mirrors the radio buttons: exact when jRdoSearchModeExact is selected, substring
            // otherwise.
            boolean matchExactString = false;
            if (jRdoSearchModeExact.isSelected()) {
                matchExactString = true;
            }

            // searches exact string or substring depending on setting ...aka "Search Mode"
            selviniaView.getJCCBICacheMutexLock();
            // Lock held only for the search; the returned list is used after unlock.
            ArrayList<JCCBIRecord> results = selviniaView.getJCCBICache().searchAirportAndSelviniaRecords(s, matchExactString);
            selviniaView.getJCCBICacheMutexUNLock();

            // The count is printed and shown without a null check on the result.
            System.out.println("Found " + results.size() + " results...\n");

            resultsFound = results.size();

            // populate selection box 
            jLstQuickResults.setModel(new JCCBIRecordListModel(results, jLstQuickResults));
        } else {
            // An empty search string clears the top list instead of matching everything.
            jLstQuickResults.setModel(new JCCBIRecordListModel(new ArrayList<JCCBIRecord>(),
                    jLstQuickResults));
            resultsFound = 0;
        }

        // clear lower pane 
        jLstAirportNavaids.setModel(new JCCBIAirportNavaidsListModel(new ArrayList<AirportSelviniaRecord>(),
                jLstAirportNavaids));

        // show number of records found
        jlblResultsFound.setText("Found " + resultsFound + " matches.");
    }

    /**
     * Notifies JCCBICrawler that an async update is done, and reports results.
     */
    public void onJCCBIAsyncUpdateCompleted() {
        // Each getAsyncJCCBISyncStatus call reads the status afresh, so its value can change
        // between the checks below. Status 3 is shown as a network failure and leaves the
        // cache-age label untouched.
        if (JCCBIUtil.getAsyncJCCBISyncStatus() == 3) {
            jlblUpdateStatus.setText("Network failure. Cache could not be updated...");
            System.out.println("ALEX - When this update fails, make sure the old cache is still usable by the search bar...");
        } else if (JCCBIUtil.getAsyncJCCBISyncStatus() == 1) {
            // Status 1 means an update is still running; the current cache date is shown
            // meanwhile.
            selviniaView.getJCCBICacheMutexLock();
            jlblCacheAge.setText(selviniaView.getJCCBICache().getJCCBILastUpdateDate());
            selviniaView.getJCCBICacheMutexUNLock();

            jlblUpdateStatus.setText("Cache is updating now...");
        } // successful update, or it was started from elsewhere
        else {
            // Any status other than 1 or 3 refreshes the cache date, then the status is read again
            // to pick the message.
            System.out.println("JCCBICrawler has been updated with latest cache...");

            selviniaView.getJCCBICacheMutexLock();
            jlblCacheAge.setText(selviniaView.getJCCBICache().getJCCBILastUpdateDate());
            selviniaView.getJCCBICacheMutexUNLock();

            if (JCCBIUtil.getAsyncJCCBISyncStatus() == 2) {
                // Status 2 gets the populated message, matching the one the constructor uses for
                // an existing cache.
                jlblUpdateStatus.setText("Cache Populated...");
            } else if (JCCBIUtil.getAsyncJCCBISyncStatus() == 1) {
                jlblUpdateStatus.setText("Cache is updating now...");
            } else {
                // Any other value is shown as a raw number, for example "Async Update state is
                // 0.".
                jlblUpdateStatus.setText("Async Update state is " + JCCBIUtil.getAsyncJCCBISyncStatus() + ".");
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Set the Nimbus look and feel
         */
        try {
            // Uses Nimbus when it is installed; otherwise the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged, and the window is still created.
            java.util.logging.Logger.getLogger(JCCBICrawler.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(JCCBICrawler.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(JCCBICrawler.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(JCCBICrawler.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the window */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // The standalone entry builds the window with a throwaway parent frame and no
                // SELVINIAView.
                JCCBICrawler dialog = new JCCBICrawler(new javax.swing.JFrame(), true, null);
                // Adds a second closing listener that only prints; the window's own listener also
                // receives the event.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.out.println("JCCBICrawler::windowClosing() in public static void main()...");
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButAsyncJCCBIUpdate;
    private javax.swing.JButton jButDownloadPrebuiltArchive;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    /**
     * Lower list: navaids of the selected airport.
     */
    private javax.swing.JList jLstAirportNavaids;
    /**
     * Top list: airport and Selvinia records from the search.
     */
    private javax.swing.JList jLstQuickResults;
    private javax.swing.ButtonGroup jRdoButGroupSearchType;
    private javax.swing.JRadioButton jRdoSearchModeExact;
    private javax.swing.JRadioButton jRdoSearchModeSubString;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JLabel jlblAirportNavaidsFound;
    /**
     * Shows the cache's last update date, or a loading message.
     */
    private javax.swing.JLabel jlblCacheAge;
    private javax.swing.JLabel jlblResultsFound;
    /**
     * Shows the async cache update state.
     */
    private javax.swing.JLabel jlblUpdateStatus;
    private javax.swing.JTextField jtxtSearch;
    // End of variables declaration//GEN-END:variables

    public void windowGainedFocus(WindowEvent e) {
        // Paired with the anonymous listener registered in the constructor.
        System.out.println("Window Gained focus: JCCBICrawler");
    }

    public void windowLostFocus(WindowEvent e) {
        System.out.println("Window Lost focus: JCCBICrawler");
    }

    public void windowOpened(WindowEvent e) {
        System.out.println("Window opened");
    }

    public void windowClosing(WindowEvent e) {
        System.out.println("Window closing");
    }

    /**
     * Fires after the window is disposed (DISPOSE_ON_CLOSE); it tells the application's main view
     * that the crawler has closed.
     */
    public void windowClosed(WindowEvent e) {
        System.out.println("Window closed");
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).onJCCBICrawlerClosed();
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * Builds a new list holding one CLJCCBISearch controller, bound to the search field and this
     * window. As the field's action listener it receives an event when Enter is pressed in the
     * field.
     */
    public void createMVCControllers() {
        controllers = new ArrayList<CTRL>();

        CTRL c = null;
        c = new CLJCCBISearch(jtxtSearch, this);
        jtxtSearch.addActionListener(c);
        controllers.add(c);
    }

    /**
     * Replaces the generated placeholders; both models are given null data and the list they
     * serve.
     */
    public void initListBoxes() {
        jLstQuickResults.setModel(new JCCBIRecordListModel(null, jLstQuickResults));
        jLstAirportNavaids.setModel(new JCCBIAirportNavaidsListModel(null, jLstAirportNavaids));
    }

    /**
     * Searches the JCCBI cache for airport and selvinia records, holding the cache lock.
     */
    public ArrayList<JCCBIRecord> searchJCCBICache(String searchString, boolean matchExactString) {

        // Runs the same cache search as searchCacheAndPopulateQuickSearchList, holding the lock
        // only around the cache call; the caller gets the result list after the lock is released.
        selviniaView.getJCCBICacheMutexLock();
        ArrayList<JCCBIRecord> ret = selviniaView.getJCCBICache().searchAirportAndSelviniaRecords(searchString, matchExactString);
        selviniaView.getJCCBICacheMutexUNLock();

        return ret;
    }
}
