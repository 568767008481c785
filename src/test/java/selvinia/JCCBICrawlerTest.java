/*
 * Drives the data-sheet crawler window end to end against a local HTTP server fed from DATA, which
 * the JVM reaches through a hosts file that maps the site's fixed host name to a random loopback
 * address. The static initializer must install that hosts file before any name lookup. The class
 * setup then deletes any cache on disk, starts the server and opens the main window. Each test
 * opens the crawler through openCrawler, which waits until the cache is populated, then searches,
 * clicks list rows with synthetic mouse events and presses the apply button of the viewer window
 * the crawler opens. Afterwards it checks the facility model and its tab, or compares the crawled
 * cache with the one read back from disk.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.click;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.idle;
import static selvinia.MainWindowFixture.type;
import static selvinia.MainWindowFixture.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FacilityInfo.FIVOR;
import selvinia.JCCBI.AirportRecord;
import selvinia.JCCBI.JCCBICache;
import selvinia.JCCBI.JCCBIRecord;
import selvinia.JCCBI.SelviniaRecord;
import servers.JCCBISiteStandIn;

/**
 * Tools > Search FAA Data Sheets: update from the data-sheet site, search, view and apply a sheet, the applied sheet
 * on the facility tabs, the cache on disk; with the site stand-in running, behind the licence check.
 */
public class JCCBICrawlerTest {

	/**
	 * Line-oriented record file; count reads it to learn how many airport, ils and vor records a
	 * full crawl must yield.
	 */
	static final File DATA = new File("stubs/servers/jccbi-site.txt");
	/**
	 * Cache file the crawler saves in the working directory; the last test checks it exists and
	 * reloads records from it.
	 */
	static final File CACHE = new File("./jccbi.cache.bz2");
	/**
	 * Address the site host name resolves to in this JVM; the server is bound to it.
	 */
	static final InetAddress SITE_ADDRESS;

	// the hard-coded site host points at a random loopback address (its port 80 is fixed)
	static {
		try {
			File dir = Files.createTempDirectory("jccbicrawlertest").toFile();
			String address = "127.19." + (1 + new Random().nextInt(254)) + "." + (1 + new Random().nextInt(254));
			File hosts = new File(dir, "hosts");
			// The hosts file holds just the one mapping from the site host name to that address.
			Files.write(hosts.toPath(), (address + " avnwww.jccbi.gov\n").getBytes(StandardCharsets.UTF_8));
			// before the first use of InetAddress, which reads it once
			System.setProperty("jdk.net.hosts.file", hosts.getPath());
			// A literal address is parsed, not looked up, so this call needs no resolver.
			SITE_ADDRESS = InetAddress.getByName(address);
		} catch (Exception e) {
			// Wrapping makes a setup failure fail class initialisation, so no test in the class
			// runs.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Shared by all tests; started once in class setup and stopped in class teardown.
	 */
	static HttpServer site;

	@BeforeClass
	public static void startSiteAndOpenMainWindow() throws Exception {
		// Fails the whole class early if the site host name does not resolve to the chosen
		// address.
		assertEquals(SITE_ADDRESS, InetAddress.getByName("avnwww.jccbi.gov"));
		// a cache left by an earlier run would spare the crawl
		CACHE.delete();
		// Started before the main window opens, so the crawler's first update can reach it.
		site = JCCBISiteStandIn.start(SITE_ADDRESS, DATA);
		// The window and its view are held in MainWindowFixture's static field, which every helper
		// below reads.
		MainWindowFixture.openMainWindow();
	}

	@AfterClass
	public static void stopSite() throws Exception {
		// A zero delay stops the server without waiting for open exchanges.
		site.stop(0);
		CACHE.delete();
	}

	@Test
	public void ilsSheetOfAnAirportIsAppliedToTheLocalizerModelAndShownAndRemovedOnItsTab() throws Exception {
		// A new localizer model first, so the applied ILS sheet lands on an NPPMLocalizer.
		click("newLocalizerMenuItem");
		JCCBICrawler crawler = openCrawler();
		search(crawler, "kord");
		// left clicks read the cache: the airport's navaids, then the ILS sheet
		JList airports = (JList) find(crawler, "jLstQuickResults");
		// Only an AirportRecord with ident KORD matches; the navaid list is expected to hold two
		// entries afterwards.
		clickItem(airports, indexOf(airports, AirportRecord.class, "KORD"), false);
		JList navaids = (JList) find(crawler, "jLstAirportNavaids");
		assertEquals(2, navaids.getModel().getSize());
		// A null kind accepts a record of any class with that ident.
		clickItem(navaids, indexOf(navaids, null, "IORD"), false);
		applyShownSheet("IORD");

		assertTrue(view.navModel instanceof NPPMLocalizer);
		FILocalizerOrGlideslope fi = (FILocalizerOrGlideslope) view.navModel.getFacilityInfo();
		assertEquals(13000.0, fi.getRunway().getRwyLenFt(), 0.0);
		assertEquals(111.15, fi.getAntennaArray().getFrequencyInMhz(), 1e-9);
		assertEquals("APT ID: KORD   ILS ID: IORD   RWY ID: 10L   Airport: CHICAGO O'HARE INTL",
				view.localizerPanel.jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.getText());

		// Clicked directly on the Swing thread; removing clears the stored sheet and puts the
		// placeholder text back on the tab.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.localizerPanel.jButLocRemoveMostRecentArptSelviniaDatasheet.doClick();
			}
		});
		assertNull(fi.getMostRecentlyJCCBIDataSheet());
		assertEquals("No Localizer Applied Record. Select from JCCBI Window.",
				view.localizerPanel.jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.getText());
	}

	@Test
	public void vorSheetFromTheSiteIsAppliedToTheVORModelAndShownAndRemovedOnItsTab() throws Exception {
		// A new VOR model, so the sheet lands on an NPPMVOR.
		click("newVORMenuItem");
		JCCBICrawler crawler = openCrawler();
		search(crawler, "APE");
		// a right click gets the sheet from the site
		JList results = (JList) find(crawler, "jLstQuickResults");
		// The match must be a SelviniaRecord with ident APE, not another record class with the
		// same ident.
		clickItem(results, indexOf(results, SelviniaRecord.class, "APE"), true);
		applyShownSheet("APE");

		assertTrue(view.navModel instanceof NPPMVOR);
		FIVOR fi = (FIVOR) view.navModel.getFacilityInfo();
		assertEquals(116.70, fi.getFreqMhz(), 1e-9);
		assertEquals(1110.0, fi.getGroundElevFt(), 0.0);
		assertEquals("APE   ID: APE   LOC: APPLETON, OH   Type: VORTAC", view.vorPanel.jTxtAreaVORRecentArptSelviniaDatasheet.getText());

		// This remove button has a name, so the fixture's click can find it.
		click("jButVORRemoveMostRecentArptSelviniaDatasheet");
		assertNull(fi.getMostRecentlyJCCBIDataSheet());
		assertTrue(!view.vorPanel.jTxtAreaVORRecentArptSelviniaDatasheet.getText().contains("APE"));
	}

	@Test
	public void searchesWithoutAMatchListNothing() throws Exception {
		JCCBICrawler crawler = openCrawler();
		// XYZZY matches no record, so the list is empty and the count label reads zero.
		search(crawler, "XYZZY");
		assertEquals(0, ((JList) find(crawler, "jLstQuickResults")).getModel().getSize());
		assertEquals("Found 0 matches.", ((JLabel) find(crawler, "jlblResultsFound")).getText());

		// the site lists no navaids at an airport without any
		search(crawler, "KUSE");
		JList airports = (JList) find(crawler, "jLstQuickResults");
		clickItem(airports, indexOf(airports, AirportRecord.class, "KUSE"), true);
		JLabel found = (JLabel) find(crawler, "jlblAirportNavaidsFound");
		// the site is asked off the Swing thread
		for (int i = 0; i < 100 && !found.getText().endsWith(" at KUSE"); i++) {
			Thread.sleep(100);
		}
		assertEquals(0, ((JList) find(crawler, "jLstAirportNavaids")).getModel().getSize());
		assertEquals("Found 0 Airport Selvinia(s) at KUSE", found.getText());
	}

	@Test
	public void cacheSavedByTheUpdateLoadsAgainWithTheSameRecords() throws Exception {
		final JCCBICrawler crawler = openCrawler();
		JCCBICache crawled = view.getJCCBICache();
		// Opening the crawler has left the cache file on disk.
		assertTrue(CACHE.isFile());
		// every page of every report was crawled
		assertEquals(count("airport|"), crawled.getAirportRecords().size());
		assertEquals(count("ils|"), crawled.getAirportSelviniaRecords().size());
		assertEquals(count("vor|"), crawled.getSelviniaRecords().size());

		// as after a restart: the crawler finds the cache on disk only
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Disposed on the Swing thread, as Swing components require.
				crawler.dispose();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Clearing the view's field makes the next opening read the file instead of
				// reusing the object in memory.
				view.jccbiCache = null;
			}
		});
		openCrawler();
		JCCBICache loaded = view.getJCCBICache();

		// A distinct object shows the records were read back rather than reused.
		assertNotSame(crawled, loaded);
		assertEquals(crawled.getJCCBILastUpdateDate(), loaded.getJCCBILastUpdateDate());
		// Records are compared in toStringToFile form, so equal lists mean every record kept its
		// order and content through the file.
		assertEquals(lines(crawled.getAirportRecords()), lines(loaded.getAirportRecords()));
		assertEquals(lines(crawled.getAirportSelviniaRecords()), lines(loaded.getAirportSelviniaRecords()));
		assertEquals(lines(crawled.getSelviniaRecords()), lines(loaded.getSelviniaRecords()));
		// Every URL must yield a data sheet of the same class from both caches.
		for (int i = 0; i < loaded.getAirportSelviniaRecords().size(); i++) {
			String url = loaded.getAirportSelviniaRecords().get(i).getURL();
			assertEquals(crawled.searchJCCBIDatasheets(url).getClass(), loaded.searchJCCBIDatasheets(url).getClass());
		}
		for (int i = 0; i < loaded.getSelviniaRecords().size(); i++) {
			String url = loaded.getSelviniaRecords().get(i).getURL();
			assertEquals(crawled.searchJCCBIDatasheets(url).getClass(), loaded.searchJCCBIDatasheets(url).getClass());
		}
	}

	/** Opens the crawler from the Tools menu and waits until its cache is ready. */
	static JCCBICrawler openCrawler() throws Exception {
		// click waits for the menu handler on the Swing thread, and the crawler is read from the
		// view after it returns.
		click("jccbiCrawlerMenuItem");
		JCCBICrawler crawler = view.jccbiCrawler;
		JLabel status = (JLabel) find(crawler, "jlblUpdateStatus");
		// Polls every 100 ms for up to 30 s, enough for a full crawl when no cache exists; the
		// assert below reports a timeout.
		for (int i = 0; i < 300 && !"Cache Populated...".equals(status.getText()); i++) {
			Thread.sleep(100);
		}
		assertEquals("Cache Populated...", status.getText());
		assertNotNull(view.getJCCBICache());
		return crawler;
	}

	/**
	 * Callers read the result list right after this returns, relying on the search filling it
	 * within the Enter handler.
	 */
	static void search(final JCCBICrawler crawler, final String text) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				type((JTextField) find(crawler, "jtxtSearch"), text);
			}
		});
	}

	/**
	 * Returns the first row with the ident whose record is of class kind, or of any class when
	 * kind is null, and throws AssertionError if none matches; a row that is not a JCCBIRecord
	 * fails the cast.
	 */
	static int indexOf(JList list, Class<?> kind, String ident) {
		ListModel m = list.getModel();
		for (int i = 0; i < m.getSize(); i++) {
			JCCBIRecord r = (JCCBIRecord) m.getElementAt(i);
			if ((kind == null || kind.isInstance(r)) && r.getIdent().equals(ident)) {
				return i;
			}
		}
		throw new AssertionError(ident + " is not listed");
	}

	/**
	 * One Swing-thread task selects the row and then sends a single MOUSE_CLICKED one pixel inside
	 * the row's cell, with button 3 and its mask for a right click and button 1 otherwise.
	 */
	static void clickItem(final JList list, final int index, final boolean right) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				list.setSelectedIndex(index);
				Rectangle r = list.getCellBounds(index, index);
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						right ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK, r.x + 1, r.y + 1, 1, false,
						right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
			}
		});
	}

	/** Clicks "Apply this record" in the data-sheet viewer the crawler opened for ident. */
	static void applyShownSheet(String ident) throws Exception {
		// Polls every 100 ms for up to 10 s over all frames for a visible one whose title has the
		// viewer prefix and contains ident; if several match, the last one scanned is taken.
		JFrame viewer = null;
		for (int i = 0; i < 100 && viewer == null; i++) {
			Thread.sleep(100);
			for (Frame f : Frame.getFrames()) {
				if (f.isVisible() && f.getTitle().startsWith("SELVINIA Viewer - ") && f.getTitle().contains(ident)) {
					viewer = (JFrame) f;
				}
			}
		}
		assertNotNull(viewer);
		// The apply button has no name, so it is found by its exact tool tip.
		final JButton apply = (JButton) findByToolTip(viewer, "Apply this record");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				apply.doClick();
			}
		});
		// the viewer applies it on a later turn of the event queue
		idle();
	}

	/**
	 * Number of DATA lines that begin with prefix, e.g. "vor|" counts the VOR records.
	 */
	static int count(String prefix) throws Exception {
		int n = 0;
		for (String line : Files.readAllLines(DATA.toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith(prefix)) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Each record's file form, in list order.
	 */
	static List<String> lines(List<? extends JCCBIRecord> records) {
		List<String> l = new ArrayList<String>();
		for (JCCBIRecord r : records) {
			l.add(r.toStringToFile());
		}
		return l;
	}

	/**
	 * Depth-first search that returns the first AbstractButton whose tool tip equals tip, or null;
	 * tip must not be null.
	 */
	static Component findByToolTip(Container c, String tip) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && tip.equals(((AbstractButton) child).getToolTipText())) {
				return child;
			}
			if (child instanceof Container) {
				Component found = findByToolTip((Container) child, tip);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
