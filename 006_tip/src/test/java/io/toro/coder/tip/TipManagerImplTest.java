/*
 * Checks TipManagerImpl's merging of provider tips and its read-state file. load adds the
 * providers in order, sets the state file (null for none) and then loads, so the file is known
 * before loadTips reads it. The tests inspect the file only after dispose, relying on the state
 * being stored by then.
 */
package io.toro.coder.tip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TipManagerImplTest {

  /**
   * The record components are named getId and getCategoryId, so their accessors implement Tip
   * directly.
   */
  record TestTip(String getId, String getCategoryId) implements Tip {
  }

  @TempDir
  Path dir;

  private TipManagerImpl load(Path stateFile, TipProvider... providers) {
    TipManagerImpl manager = new TipManagerImpl();
    List.of(providers).forEach(manager::addTipProvider);
    manager.setTipReadStateFile(stateFile);
    manager.loadTips(new NullProgressMonitor());
    return manager;
  }

  @Test
  void laterProviderWinsOnSameIdAndFailingProviderDoesNotStopTheOthers() {
    // The second provider throws, yet the third's tips still load, and its "a" replaces the first
    // provider's, leaving two tips.
    TipManagerImpl manager = load(null, () -> List.of(new TestTip("a", "first")), () -> {
      throw new IllegalStateException("down");
    }, () -> List.of(new TestTip("a", "second"), new TestTip("b", "second")));

    assertEquals("second", manager.findTip("a").orElseThrow().getCategoryId());
    assertTrue(manager.findTip("b").isPresent());
    assertEquals(2, manager.getTips(true).size());
  }

  @Test
  void onlyTrueLoadsAsReadAndMarkAllUnreadEmptiesTheStoredState() throws Exception {
    // Only the value true marks a tip read, so "yes" leaves b unread, and c matches no loaded tip.
    Path file = Files.writeString(dir.resolve("tipRead.state"), "a=true\nb=yes\nc=false\n");
    TipManagerImpl manager = load(file, () -> List.of(new TestTip("a", "x"), new TestTip("b", "x")));

    assertTrue(manager.isRead("a"));
    assertFalse(manager.isRead("b"));
    assertEquals(List.of("b"), manager.getTips(false).stream().map(Tip::getId).toList());

    manager.markAllUnread();
    manager.dispose();
    // After markAllUnread, the stored file keeps no key=value entry.
    assertTrue(Files.readAllLines(file).stream().noneMatch(line -> line.contains("=")));
  }

  @Test
  void readStateThatCouldNotBeReadIsNeverOverwritten() throws Exception {
    String malformed = "a=true\nb=\\uZZZZ\n";
    Path file = Files.writeString(dir.resolve("tipRead.state"), malformed);
    TipManagerImpl manager = load(file, () -> List.of(new TestTip("a", "x")));

    manager.setRead("a");
    manager.dispose();
    assertEquals(malformed, Files.readString(file));
  }
}
