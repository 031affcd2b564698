package io.toro.coder.tip;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Collects the tips of all tip providers and keeps which of them the user has read.
 */
public interface TipManager {
  /**
   * Find the loaded tip with the given id
   */
  Optional<Tip> findTip(String tipId);

  /**
   * Get the loaded tips, all of them or only the unread ones
   */
  List<Tip> getTips(boolean includeRead);

  /**
   * Get the loaded tips of one category, all of them or only the unread ones
   */
  List<Tip> getTips(String categoryId, boolean includeRead);

  /**
   * Get the ids of the categories of the loaded tips
   */
  Set<String> getCategoryIds();

  boolean isRead(String tipId);

  /**
   * With a read-state file set, the mark is what gets stored.
   */
  void setRead(String tipId);

  /**
   * Marks every loaded tip read.
   */
  void markAllRead();

  /**
   * Drops the read state rather than marking tips false, so the stored file keeps no entries.
   */
  void markAllUnread();

  boolean hasUnreadTips();

  /**
   * Whether the tips are still being loaded
   */
  boolean isLoading();

  /**
   * Load the read state, then the tips of every provider
   *
   * @param monitor - reports progress and tells when to stop
   */
  void loadTips(IProgressMonitor monitor);

  /**
   * Set the file that the read state is loaded from and stored to; null loads and stores none
   */
  void setTipReadStateFile(Path filePath);
}
