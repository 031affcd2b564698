/*
 * Gathers tips from dynamically bound TipProvider services into an id-keyed map, tracks a read
 * flag per tip id and persists those flags as a properties file. On activation a background Job
 * runs loadTips, which first reads the saved flags and then pulls tips from each provider, and
 * finally posts a "coder/tips/loaded" event through EventAdmin. The query methods filter the map's
 * values by category and read flag; an id with no entry in readState counts as unread. On
 * deactivation a running load is cancelled and the flags are written back, but only after an
 * earlier read of the file succeeded.
 */
package io.toro.coder.tip;

import com.google.common.base.Objects;

import io.toro.coder.xtend.common.annotations.Logger;
import io.toro.coder.xtend.common.extensions.Try;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.eclipse.core.runtime.ICoreRunnable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;
import org.osgi.framework.BundleContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;
import org.slf4j.LoggerFactory;

@Component
@Logger
@SuppressWarnings("all")
public class TipManagerImpl implements TipManager {
  /**
   * Iteration in loadTips runs over a snapshot of this list, so providers bound or unbound by OSGi
   * meanwhile cannot break it.
   */
  private final List<TipProvider> tipProviders = new CopyOnWriteArrayList<TipProvider>();
  
  /**
   * A later tip with an id already present replaces the earlier one.
   */
  private final Map<String, Tip> idToTip = new ConcurrentHashMap<String, Tip>();
  
  /**
   * An absent id means unread; values read from the file may also be false.
   */
  private final Map<String, Boolean> readState = new ConcurrentHashMap<String, Boolean>();
  
  /**
   * getCategoryIds hands out this live set, so callers see categories added by a later load.
   */
  private final Set<String> categoryIds = new CopyOnWriteArraySet<String>();
  
  /**
   * Turns true once retrieveReadState finishes without an exception, and gates storeReadState.
   */
  private final AtomicBoolean readStateLoaded = new AtomicBoolean();
  
  /**
   * Stays null until init; isLoading treats null as not loading.
   */
  private Job loadTipsJob = null;
  
  /**
   * A null path turns off both reading and writing of the read flags.
   */
  private Path tipReadStateFilePath;
  
  @Reference
  private EventAdmin eventAdmin;
  
  private static final org.slf4j.Logger logger = LoggerFactory.getLogger(TipManagerImpl.class);
  
  @Activate
  public void init(final BundleContext context) {
    // The file is "tipRead.state" in this bundle's state location.
    IPath _append = Platform.getStateLocation(context.getBundle()).append("tipRead");
    IPath _addFileExtension = _append.addFileExtension("state");
    File _file = _addFileExtension.toFile();
    Path _path = _file.toPath();
    this.tipReadStateFilePath = _path;
    final ICoreRunnable _function = (IProgressMonitor monitor) -> {
      // Total work is the provider count at this moment; each provider that returns its tips adds
      // one unit, and a failing one adds none.
      monitor.beginTask("Loading tips", this.tipProviders.size());
      this.loadTips(monitor);
      Map<String, Object> _emptyMap = CollectionLiterals.<String, Object>emptyMap();
      // The event is posted even when the load was cancelled partway.
      final Event event = new Event("coder/tips/loaded", _emptyMap);
      this.eventAdmin.postEvent(event);
    };
    this.loadTipsJob = Job.create("Loading tips", _function);
    this.loadTipsJob.schedule();
  }
  
  @Deactivate
  public void dispose() {
    final boolean loading = this.isLoading();
    if (loading) {
      // Cancelling only stops further providers from being queried; storing below starts at once
      // without waiting for the job.
      this.loadTipsJob.cancel();
    }
    this.storeReadState();
    // The maps are cleared only after storing, so the stored file still holds the current flags.
    this.idToTip.clear();
    this.readState.clear();
  }
  
  @Override
  public Optional<Tip> findTip(final String tipId) {
    Tip _get = this.idToTip.get(tipId);
    // Returns an empty Optional for an unknown id.
    return Optional.<Tip>ofNullable(_get);
  }
  
  @Override
  public List<Tip> getTips(final boolean includeRead) {
    // Both branches build a new list in the map's iteration order, not load order; with tips a
    // (read) and b, false yields only b.
    List<Tip> _xifexpression = null;
    if (includeRead) {
      Collection<Tip> _values = this.idToTip.values();
      _xifexpression = IterableExtensions.<Tip>toList(_values);
    } else {
      final Function1<Tip, Boolean> _function = (Tip tip) -> {
        Boolean _orDefault = this.readState.getOrDefault(tip.getId(), Boolean.valueOf(false));
        return Boolean.valueOf((!(_orDefault).booleanValue()));
      };
      _xifexpression = IterableExtensions.<Tip>toList(IterableExtensions.<Tip>filter(this.idToTip.values(), _function));
    }
    return _xifexpression;
  }
  
  @Override
  public List<Tip> getTips(final String categoryId, final boolean includeRead) {
    List<Tip> _xifexpression = null;
    if (includeRead) {
      final Function1<Tip, Boolean> _function = (Tip tip) -> {
        String _categoryId = tip.getCategoryId();
        // Guava's null-safe equality, so a null categoryId matches tips whose category is null.
        return Boolean.valueOf(Objects.equal(_categoryId, categoryId));
      };
      _xifexpression = IterableExtensions.<Tip>toList(IterableExtensions.<Tip>filter(this.idToTip.values(), _function));
    } else {
      final Function1<Tip, Boolean> _function_1 = (Tip tip) -> {
        String _categoryId = tip.getCategoryId();
        return Boolean.valueOf(Objects.equal(_categoryId, categoryId));
      };
      final Function1<Tip, Boolean> _function_2 = (Tip tip) -> {
        Boolean _orDefault = this.readState.getOrDefault(tip.getId(), Boolean.valueOf(false));
        return Boolean.valueOf((!(_orDefault).booleanValue()));
      };
      _xifexpression = IterableExtensions.<Tip>toList(IterableExtensions.<Tip>filter(IterableExtensions.<Tip>filter(this.idToTip.values(), _function_1), _function_2));
    }
    return _xifexpression;
  }
  
  @Override
  public Set<String> getCategoryIds() {
    return this.categoryIds;
  }
  
  @Override
  public boolean isRead(final String tipId) {
    Boolean _orDefault = this.readState.getOrDefault(tipId, Boolean.valueOf(false));
    return (_orDefault).booleanValue();
  }
  
  @Override
  public void setRead(final String tipId) {
    // Any id is accepted, even one with no loaded tip, and it is persisted with the rest.
    this.readState.put(tipId, Boolean.valueOf(true));
  }
  
  @Override
  public void markAllRead() {
    // Only ids of loaded tips are set; flags for other ids stay as they are.
    final Consumer<Tip> _function = (Tip tip) -> {
      this.readState.put(tip.getId(), Boolean.valueOf(true));
    };
    this.idToTip.values().forEach(_function);
  }
  
  @Override
  public void markAllUnread() {
    // Drops every flag, so a later store writes an empty properties file.
    this.readState.clear();
  }
  
  @Override
  public boolean hasUnreadTips() {
    final Function1<Tip, Boolean> _function = (Tip tip) -> {
      boolean _isRead = this.isRead(tip.getId());
      return Boolean.valueOf((!_isRead));
    };
    // False when no tips are loaded.
    return IterableExtensions.<Tip>exists(this.idToTip.values(), _function);
  }
  
  @Override
  public boolean isLoading() {
    // Job.NONE means the job is neither waiting nor running, for example after it finished.
    return ((this.loadTipsJob != null) && (this.loadTipsJob.getState() != Job.NONE));
  }
  
  @Override
  public void loadTips(final IProgressMonitor monitor) {
    // Read state is loaded first; the tip map is not cleared, so running this again merges new
    // tips into the old ones.
    this.retrieveReadState();
    // Providers are queried only until the monitor is cancelled
    final Function1<TipProvider, Boolean> _function = (TipProvider provider) -> {
      boolean _isCanceled = monitor.isCanceled();
      return Boolean.valueOf((!_isCanceled));
    };
    final Consumer<TipProvider> _function_1 = (TipProvider provider) -> {
      try {
        final Consumer<Tip> _function_2 = (Tip tip) -> {
          this.idToTip.put(tip.getId(), tip);
          boolean _contains = this.categoryIds.contains(tip.getCategoryId());
          boolean _not = (!_contains);
          if (_not) {
            String _categoryId = tip.getCategoryId();
            this.categoryIds.add(_categoryId);
          }
        };
        // An Exception from a provider is logged and that provider skipped; an Error is rethrown
        // and stops the whole load.
        provider.getTips().forEach(_function_2);
        monitor.worked(1);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          TipManagerImpl.logger.error("Failed to get tips from provider", e);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    };
    // With three providers and a cancel after the first, the check fails before the second, and
    // neither the second nor the third is queried.
    IterableExtensions.<TipProvider>takeWhile(this.tipProviders, _function).forEach(_function_1);
  }
  
  @Override
  public void setTipReadStateFile(final Path filePath) {
    // Takes effect at the next retrieve or store; it must be set before loadTips runs to change
    // what gets loaded.
    this.tipReadStateFilePath = filePath;
  }
  
  @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
  public void addTipProvider(final TipProvider tipProvider) {
    // A provider bound after loading has iterated is not queried unless loadTips runs again.
    this.tipProviders.add(tipProvider);
  }
  
  public void removeTipProvider(final TipProvider tipProvider) {
    this.tipProviders.remove(tipProvider);
  }
  
  private void retrieveReadState() {
    if ((this.tipReadStateFilePath != null)) {
      try {
        boolean _exists = Files.exists(this.tipReadStateFilePath);
        if (_exists) {
          final Procedure1<InputStream> _function = (InputStream in) -> {
            try {
              final Properties props = new Properties();
              props.load(in);
              final BiConsumer<Object, Object> _function_1 = (Object key, Object value) -> {
                // Keys are tip ids; Boolean.valueOf gives true only for "true" in any case, so any
                // other value counts as false, and entries not in the file are left as they were.
                this.readState.put(key.toString(), Boolean.valueOf(value.toString()));
              };
              props.forEach(_function_1);
            } catch (Throwable _e) {
              throw Exceptions.sneakyThrow(_e);
            }
          };
          Try.<InputStream>tryWith(Files.newInputStream(this.tipReadStateFilePath), _function);
        }
        // Also reached when the file does not exist, so a first run can still store.
        this.readStateLoaded.compareAndSet(false, true);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("Failed to retrieve read state of tips from file \'");
          _builder.append(this.tipReadStateFilePath);
          _builder.append("\' ");
          TipManagerImpl.logger.error(_builder.toString(), e);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
  }
  
  private void storeReadState() {
    if ((this.readStateLoaded.get() && (this.tipReadStateFilePath != null))) {
      try {
        final Procedure1<OutputStream> _function = (OutputStream out) -> {
          try {
            final Properties props = new Properties();
            final BiConsumer<String, Boolean> _function_1 = (String key, Boolean value) -> {
              // Each entry is written as id=true or id=false.
              props.put(key, value.toString());
            };
            this.readState.forEach(_function_1);
            props.store(out, "");
          } catch (Throwable _e) {
            throw Exceptions.sneakyThrow(_e);
          }
        };
        // Files.newOutputStream with no options truncates an existing file, so the file ends up
        // holding only the current map.
        Try.<OutputStream>tryWith(Files.newOutputStream(this.tipReadStateFilePath), _function);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("Failed to store read state of tips to file \'");
          _builder.append(this.tipReadStateFilePath);
          _builder.append("\' ");
          TipManagerImpl.logger.error(_builder.toString(), e);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
  }
}
