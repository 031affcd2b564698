/*
 * Edits a JdbcDatabase configuration as an Eclipse form page, with widgets bound to per-property
 * observables instead of to the database itself. setInputDatabase copies every property of the
 * input into its WritableValue. createForm builds a general section and an advanced section whose
 * widgets bind to those values and whose labels get reset targets from the input and from builder
 * defaults. getConfiguredDatabase then overlays the observable values onto a builder copied from
 * the input and builds a new JdbcDatabase. Several of these read inputDatabase, so
 * setInputDatabase needs to have run before getConfiguredDatabase is called or the form's
 * initializers read it.
 */
package io.toro.coder.database.jdbc.ui.config;

import io.toro.coder.database.jdbc.ui.JdbcMessages;
import io.toro.coder.database.ui.DatabaseMessages;
import io.toro.coder.database.ui.editor.AbstractIntegrateDatabaseConfigPage;
import io.toro.coder.database.ui.sql.SqlSourceViewerConfiguration;
import io.toro.coder.integrate.api.IntegrateInstance;
import io.toro.coder.messages.Messages;
import io.toro.coder.ui.control.Forms;
import io.toro.coder.ui.control.SourceViewerFactory;
import io.toro.coder.ui.util.GridUtil;
import io.toro.coder.xtend.common.ui.control.ConfigurableLabelProvider;
import io.toro.coder.xtend.common.ui.control.Controls;
import io.toro.martini.database.Database;
import io.toro.martini.database.Driver;
import io.toro.martini.database.JdbcDatabase;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.databinding.observable.sideeffect.ISideEffect;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * The type arguments tie the shared base page to JdbcDatabase and its Builder, so inputDatabase is
 * a JdbcDatabase and toBuilder returns a JdbcDatabase.Builder.
 */
@SuppressWarnings("all")
public class IntegrateJdbcDatabaseConfigPage extends AbstractIntegrateDatabaseConfigPage<JdbcDatabase, JdbcDatabase.Builder> {
  /**
   * Each editable property has its own WritableValue, and widgets bind to it rather than to
   * inputDatabase, so edits stay on this page until getConfiguredDatabase reads every value back
   * into a builder. The initial values here only last until setInputDatabase overwrites them.
   */
  private final IObservableValue<String> driverClassName = new WritableValue<>("", String.class);
  
  private final IObservableValue<String> url = new WritableValue<>("", String.class);
  
  private final IObservableValue<String> username = new WritableValue<>("", String.class);
  
  private final IObservableValue<String> password = new WritableValue<>("", String.class);
  
  /**
   * Starts as true while the other boolean flags start as false; setInputDatabase replaces it with
   * the input's autoStart either way.
   */
  private final IObservableValue<Boolean> autoStart = new WritableValue<>(Boolean.valueOf(true), Boolean.class);
  
  private final IObservableValue<Boolean> xa = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  /**
   * Read by the startup-error side effect in createGeneralConfig for display only;
   * getConfiguredDatabase never writes it to the builder, so the form cannot change it.
   */
  private final IObservableValue<String> startupError = new WritableValue<>("", String.class);
  
  /**
   * The Integer and Long observables are filled from primitive getters in setInputDatabase, so
   * they hold non-null values when getConfiguredDatabase unboxes them with intValue or longValue.
   */
  private final IObservableValue<Integer> acquireIncrement = new WritableValue<>(Integer.valueOf(1), Integer.class);
  
  private final IObservableValue<Long> acquisitionInterval = new WritableValue<>(Long.valueOf(1L), Long.class);
  
  private final IObservableValue<Long> acquisitionTimeout = new WritableValue<>(Long.valueOf(1L), Long.class);
  
  private final IObservableValue<Boolean> allowLocalTransactions = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<Boolean> applyTransactionTimeout = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<Boolean> automaticEnlistingEnabled = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<Boolean> deferConnectionRelease = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<Boolean> enableJdbc4ConnectionTest = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<Boolean> ignoreRecoveryFailures = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<Long> maxIdleTime = new WritableValue<>(Long.valueOf(1L), Long.class);
  
  /**
   * Created without an initial value or value type, so it holds null until setInputDatabase copies
   * the input's isolation level in.
   */
  private final IObservableValue<JdbcDatabase.IsolationLevel> isolationLevel = new WritableValue<>();
  
  private final IObservableValue<Integer> minPoolSize = new WritableValue<>(Integer.valueOf(0), Integer.class);
  
  private final IObservableValue<Integer> maxPoolSize = new WritableValue<>(Integer.valueOf(0), Integer.class);
  
  private final IObservableValue<Integer> preparedStatementCacheSize = new WritableValue<>(Integer.valueOf(0), Integer.class);
  
  private final IObservableValue<Boolean> shareTransactionConnections = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<Integer> twoPcOrderingPosition = new WritableValue<>(Integer.valueOf(0), Integer.class);
  
  private final IObservableValue<String> uniqueName = new WritableValue<>("", String.class);
  
  private final IObservableValue<Boolean> useTmJoin = new WritableValue<>(Boolean.valueOf(false), Boolean.class);
  
  private final IObservableValue<String> testQuery = new WritableValue<>("", String.class);
  
  // Builder defaults, used as the reset values of the labels
  private final JdbcDatabase defaultValues = ((JdbcDatabase.Builder) JdbcDatabase.builder().name("default")).driverClassName(" ").url(" ").build();
  
  /**
   * Sections are created in order, general above advanced, each added to the same parent.
   */
  public void createForm(final Composite parent) {
    this.createGeneralConfig(parent);
    this.createAdvancedConfig(parent);
  }
  
  /**
   * Fills every observable from the given database, which refreshes any widgets already bound to
   * them.
   */
  @Override
  public void setInputDatabase(final IntegrateInstance integrateInstance, final JdbcDatabase database) {
    // The superclass gets the database first; getConfiguredDatabase and the form's label
    // initializers later read it back through inputDatabase.
    super.setInputDatabase(integrateInstance, ((Database) database));
    // Null driver class, URL and username become the empty string, so their text fields show ""
    // rather than null; password, startup error, unique name and test query below are copied as
    // they are and may be null.
    this.driverClassName.setValue(StringUtils.defaultString(database.driverClassName()));
    this.url.setValue(StringUtils.defaultString(database.url()));
    this.username.setValue(StringUtils.defaultString(database.username()));
    this.password.setValue(database.password());
    this.xa.setValue(Boolean.valueOf(database.xa()));
    this.autoStart.setValue(Boolean.valueOf(database.autoStart()));
    this.startupError.setValue(database.startupError());
    this.acquireIncrement.setValue(Integer.valueOf(database.acquireIncrement()));
    this.acquisitionInterval.setValue(Long.valueOf(database.acquisitionInterval()));
    this.acquisitionTimeout.setValue(Long.valueOf(database.acquisitionTimeout()));
    this.allowLocalTransactions.setValue(Boolean.valueOf(database.allowLocalTransactions()));
    this.applyTransactionTimeout.setValue(Boolean.valueOf(database.applyTransactionTimeout()));
    this.automaticEnlistingEnabled.setValue(Boolean.valueOf(database.automaticEnlistingEnabled()));
    this.deferConnectionRelease.setValue(Boolean.valueOf(database.deferConnectionRelease()));
    this.enableJdbc4ConnectionTest.setValue(Boolean.valueOf(database.enableJdbc4ConnectionTest()));
    this.ignoreRecoveryFailures.setValue(Boolean.valueOf(database.ignoreRecoveryFailures()));
    this.maxIdleTime.setValue(Long.valueOf(database.maxIdleTime()));
    this.isolationLevel.setValue(database.isolationLevel());
    this.minPoolSize.setValue(Integer.valueOf(database.minPoolSize()));
    this.maxPoolSize.setValue(Integer.valueOf(database.maxPoolSize()));
    this.preparedStatementCacheSize.setValue(Integer.valueOf(database.preparedStatementCacheSize()));
    this.shareTransactionConnections.setValue(Boolean.valueOf(database.shareTransactionConnections()));
    this.twoPcOrderingPosition.setValue(Integer.valueOf(database.twoPcOrderingPosition()));
    this.uniqueName.setValue(database.uniqueName());
    this.useTmJoin.setValue(Boolean.valueOf(database.useTmJoin()));
    this.testQuery.setValue(database.testQuery());
  }
  
  /**
   * Builds the result from the input's builder, so properties this page never touches, such as the
   * name, keep the input's values; every property the page does edit is then overwritten from its
   * observable.
   */
  @Override
  public JdbcDatabase getConfiguredDatabase() {
    final JdbcDatabase.Builder builder = this.inputDatabase.toBuilder();
    // operator_doubleArrow runs the lambda on the builder and returns that same builder, so
    // build() runs only after every setter below has been applied.
    return ObjectExtensions.<JdbcDatabase.Builder>operator_doubleArrow(builder, ((Procedure1<JdbcDatabase.Builder>) (JdbcDatabase.Builder it) -> {
      it.driverClassName(this.driverClassName.getValue());
      it.url(this.url.getValue());
      it.username(this.username.getValue());
      it.password(this.password.getValue());
      // The boolean, int and long observables are unboxed here; a null in any of them would throw
      // a NullPointerException at this point.
      it.xa((this.xa.getValue()).booleanValue());
      it.autoStart((this.autoStart.getValue()).booleanValue());
      it.acquireIncrement((this.acquireIncrement.getValue()).intValue());
      it.acquisitionInterval((this.acquisitionInterval.getValue()).longValue());
      it.acquisitionTimeout((this.acquisitionTimeout.getValue()).longValue());
      it.allowLocalTransactions((this.allowLocalTransactions.getValue()).booleanValue());
      it.applyTransactionTimeout((this.applyTransactionTimeout.getValue()).booleanValue());
      it.automaticEnlistingEnabled((this.automaticEnlistingEnabled.getValue()).booleanValue());
      it.deferConnectionRelease((this.deferConnectionRelease.getValue()).booleanValue());
      it.enableJdbc4ConnectionTest((this.enableJdbc4ConnectionTest.getValue()).booleanValue());
      it.ignoreRecoveryFailures((this.ignoreRecoveryFailures.getValue()).booleanValue());
      it.maxIdleTime((this.maxIdleTime.getValue()).longValue());
      // Passed through unchanged, so a null isolation level in the observable reaches the builder
      // as null.
      it.isolationLevel(this.isolationLevel.getValue());
      it.minPoolSize((this.minPoolSize.getValue()).intValue());
      it.maxPoolSize((this.maxPoolSize.getValue()).intValue());
      it.preparedStatementCacheSize((this.preparedStatementCacheSize.getValue()).intValue());
      it.shareTransactionConnections((this.shareTransactionConnections.getValue()).booleanValue());
      it.twoPcOrderingPosition((this.twoPcOrderingPosition.getValue()).intValue());
      String _xifexpression = null;
      // A blank unique name is stored as null rather than as text: for example "   " becomes null,
      // while "pool-a" is passed on unchanged.
      boolean _isBlank = StringUtils.isBlank(this.uniqueName.getValue());
      if (_isBlank) {
        _xifexpression = null;
      } else {
        _xifexpression = this.uniqueName.getValue();
      }
      it.uniqueName(_xifexpression);
      it.useTmJoin((this.useTmJoin.getValue()).booleanValue());
      String _xifexpression_1 = null;
      // The test query follows the same rule as the unique name, so clearing the SQL editor or
      // leaving only whitespace in it stores null.
      boolean _isBlank_1 = StringUtils.isBlank(this.testQuery.getValue());
      if (_isBlank_1) {
        _xifexpression_1 = null;
      } else {
        _xifexpression_1 = this.testQuery.getValue();
      }
      it.testQuery(_xifexpression_1);
    })).build();
  }
  
  /**
   * Builds the general section as a three-column grid: label, field, and a third column used only
   * by the driver's Choose button, so the other fields span two columns.
   */
  private void createGeneralConfig(final Composite parent) {
    Forms.newSection(parent, 
      Messages.generalConfig(), 
      ((Function1<Section, Control>) (Section section) -> {
        Composite _xblockexpression = null;
        {
          // The general section grabs horizontal space only, while the advanced section below
          // grabs both directions and takes any extra height.
          Controls.hGrab(Controls.fillGridData(section));
          section.setExpanded(true);
          Composite _newComposite = Controls.newComposite(section, 
            ((Procedure1<Composite>) (Composite it) -> {
              Controls.defaultGridLayout(it, 3);
              Controls.newLabel(it, "Name:");
              // The name is shown here but not bound, so getConfiguredDatabase keeps the name from
              // inputDatabase.
              Controls.newText(it, SWT.BORDER | SWT.READ_ONLY, 
                ((Procedure1<Text>) (Text it_1) -> {
                  Controls.hSpan(Controls.hGrab(Controls.fillHGridData(it_1)), 2);
                  // Reads inputDatabase when the field is built, so the name shown is the one at
                  // that moment and does not follow later setInputDatabase calls.
                  it_1.setText(this.inputDatabase.name());
                }));
              Controls.newLabel(it, "Driver Class:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  // Driver class, URL, username and password use the two-argument reset with the
                  // input's value only; the fields below with a tooltip also pass a value from
                  // defaultValues.
                  Forms.reset(it_1, this.inputDatabase.driverClassName(), this.driverClassName);
                }));
              Controls.newText(it, SWT.BORDER, 
                ((Procedure1<Text>) (Text it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  // The not-blank validator from the binding context is attached to this binding;
                  // the URL below gets the same one, while username and password get none.
                  this.databindingContext.bind(it_1, this.driverClassName, this.databindingContext.getNotBlank());
                }));
              // Takes the third grid column of the driver row, which is why the driver text does
              // not span two columns as the other fields do.
              Controls.newButton(it, Messages.choose(), 
                ((Procedure1<Button>) (Button it_1) -> {
                  Controls.onSelection(it_1, 
                    ((Procedures.Procedure1<SelectionEvent>) (SelectionEvent event) -> {
                      // Runs only when the dialog is confirmed; cancelling leaves both the driver
                      // class and the URL untouched.
                      this.selectDriverClass(((Procedures.Procedure1<? super Driver>)((Driver driver) -> {
                        this.driverClassName.setValue(driver.className());
                        // A driver's template URL is copied only into an empty or whitespace-only
                        // URL, so a URL the user has already typed is never overwritten by picking
                        // another driver.
                        boolean _isBlank = StringUtils.isBlank(this.url.getValue());
                        if (_isBlank) {
                          this.url.setValue(driver.templateUrl());
                        }
                      })));
                    }));
                }));
              Controls.newLabel(it, "URL:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  Forms.reset(it_1, this.inputDatabase.url(), this.url);
                }));
              Controls.newText(it, SWT.BORDER, 
                ((Procedure1<Text>) (Text it_1) -> {
                  Controls.hSpan(Controls.hGrab(Controls.fillHGridData(it_1)), 2);
                  this.databindingContext.bind(it_1, this.url, this.databindingContext.getNotBlank());
                }));
              Controls.newLabel(it, "Username:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  Forms.reset(it_1, this.inputDatabase.username(), this.username);
                }));
              Controls.newText(it, SWT.BORDER, 
                ((Procedure1<Text>) (Text it_1) -> {
                  Controls.hSpan(Controls.hGrab(Controls.fillHGridData(it_1)), 2);
                  // Any username is valid, including none.
                  this.databindingContext.bind(it_1, this.username);
                }));
              Controls.newLabel(it, "Password:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  Forms.reset(it_1, this.inputDatabase.password(), this.password);
                }));
              Controls.newText(it, SWT.PASSWORD | SWT.BORDER, 
                ((Procedure1<Text>) (Text it_1) -> {
                  Controls.hSpan(Controls.hGrab(Controls.fillHGridData(it_1)), 2);
                  this.databindingContext.bind(it_1, this.password);
                }));
              Controls.newLabel(it, "Use XA:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  // The tooltip comes from JdbcMessages; the reset gets both the input's value and
                  // the builder default for XA, as do the later labels that pass defaultValues.
                  it_1.setToolTipText(JdbcMessages.useXa());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.xa()), 
                    Boolean.valueOf(this.defaultValues.xa()), this.xa);
                }));
              Controls.newCheckButton(it, 
                ((Procedure1<Button>) (Button it_1) -> {
                  Controls.hSpan(Controls.hGrab(Controls.defaultGridData(it_1)), 2);
                  this.databindingContext.bind(it_1, this.xa);
                }));
              Controls.newLabel(it, "Auto Start:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(DatabaseMessages.autoStart());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.autoStart()), 
                    Boolean.valueOf(this.defaultValues.autoStart()), this.autoStart);
                }));
              Controls.newCheckButton(it, 
                ((Procedure1<Button>) (Button it_1) -> {
                  Controls.hSpan(Controls.hGrab(Controls.defaultGridData(it_1)), 2);
                  this.databindingContext.bind(it_1, this.autoStart);
                }));
              // Wraps the startup-error label and field so both can be excluded from the layout
              // together.
              Controls.newComposite(it, 
                ((Procedure1<Composite>) (Composite it_1) -> {
                  // The wrapper sits on its own grid row and spans all three columns.
                  Controls.hSpan(Controls.grabBoth(Controls.fillGridData(it_1)), 3);
                  Controls.fillGridLayout(it_1);
                  Controls.newLabel(it_1, "Startup Error:");
                  // The field displays the startup error and cannot be edited.
                  Controls.newText(it_1, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY, 
                    ((Procedure1<Text>) (Text it_2) -> {
                      GridData _grabBoth = Controls.grabBoth(Controls.fillGridData(it_2));
                      // Fixes the preferred height at 100 pixels; the multi-line field then
                      // scrolls vertically rather than growing with long errors.
                      _grabBoth.heightHint = 100;
                      // Reads startupError inside the side effect, so the side effect depends on
                      // that observable and runs again whenever setInputDatabase changes it.
                      final Runnable _function = () -> {
                        final String error = this.startupError.getValue();
                        it_2.setText(StringUtils.defaultString(error));
                        // Passes the wrapper composite, not the field, so a blank error excludes
                        // both the label and the text; the first non-blank error includes them
                        // again.
                        GridUtil.setExcluded(it_2.getParent(), StringUtils.isBlank(error));
                      };
                      // ISideEffect.create runs the runnable once immediately, so the field and
                      // its visibility are correct from the start, not only after the first
                      // change.
                      ISideEffect.create(_function);
                    }));
                }));
            }));
          _xblockexpression = _newComposite;
        }
        return _xblockexpression;
      }));
  }
  
  /**
   * Builds the advanced section as a two-column grid of label and control, so every check button
   * and spinner takes one column without an explicit span.
   */
  public Section createAdvancedConfig(final Composite parent) {
    return Forms.newSection(parent, 
      Messages.advancedConfig(), 
      ((Function1<Section, Control>) (Section section) -> {
        Composite _xblockexpression = null;
        {
          Controls.grabBoth(Controls.fillGridData(section));
          section.setExpanded(true);
          Composite _newComposite = Controls.newComposite(section, 
            ((Procedure1<Composite>) (Composite it) -> {
              Controls.defaultGridLayout(it, 2);
              Controls.newLabel(it, "Acquire Increment:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.acquireIncrement());
                  // Each advanced field's reset receives the input's current value and the builder
                  // default from defaultValues, so the two can differ; for example an input
                  // acquire increment of 5 with a builder default of 1.
                  Forms.reset(it_1, Integer.valueOf(this.inputDatabase.acquireIncrement()), 
                    Integer.valueOf(this.defaultValues.acquireIncrement()), this.acquireIncrement);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  // min is applied before max, and each call returns the spinner for the next one.
                  // This spinner accepts 1 to 10; the limits of each spinner below are set the
                  // same way.
                  Controls.max(Controls.min(it_1, 1), 10);
                  this.databindingContext.bind(it_1, this.acquireIncrement);
                }));
              Controls.newLabel(it, "Acquisition Interval (seconds):", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.acquisitionInterval());
                  Forms.reset(it_1, Long.valueOf(this.inputDatabase.acquisitionInterval()), 
                    Long.valueOf(this.defaultValues.acquisitionInterval()), this.acquisitionInterval);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  Controls.max(Controls.min(it_1, 1), 20);
                  this.databindingContext.bind(it_1, this.acquisitionInterval);
                }));
              Controls.newLabel(it, "Acquisition Timeout (seconds):", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.acquisitionTimeout());
                  Forms.reset(it_1, Long.valueOf(this.inputDatabase.acquisitionTimeout()), 
                    Long.valueOf(this.defaultValues.acquisitionTimeout()), this.acquisitionTimeout);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  // Unlike the interval spinner, which starts at 1, the timeout spinner accepts 0,
                  // allowing values from 0 to 60.
                  Controls.max(Controls.min(it_1, 0), 60);
                  this.databindingContext.bind(it_1, this.acquisitionTimeout);
                }));
              Controls.newLabel(it, "Allow Local Transactions:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.allowLocalTransactions());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.allowLocalTransactions()), 
                    Boolean.valueOf(this.defaultValues.allowLocalTransactions()), this.allowLocalTransactions);
                }));
              // The check button is created and bound in one expression; it fills the second
              // column of the row, next to its label.
              this.databindingContext.bind(Controls.newCheckButton(it), this.allowLocalTransactions);
              Controls.newLabel(it, "Apply XA Transaction Timeout:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.applyTransactionTimeout());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.applyTransactionTimeout()), 
                    Boolean.valueOf(this.defaultValues.applyTransactionTimeout()), this.applyTransactionTimeout);
                }));
              this.databindingContext.bind(Controls.newCheckButton(it), this.applyTransactionTimeout);
              Controls.newLabel(it, "Enlist to XA Automatically:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.automaticEnlisting());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.automaticEnlistingEnabled()), 
                    Boolean.valueOf(this.defaultValues.automaticEnlistingEnabled()), this.automaticEnlistingEnabled);
                }));
              this.databindingContext.bind(Controls.newCheckButton(it), this.automaticEnlistingEnabled);
              Controls.newLabel(it, "Defer Connection Release:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.deferConnectionRelease());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.deferConnectionRelease()), 
                    Boolean.valueOf(this.defaultValues.deferConnectionRelease()), this.deferConnectionRelease);
                }));
              this.databindingContext.bind(Controls.newCheckButton(it), this.deferConnectionRelease);
              Controls.newLabel(it, "Enable JDBC4 Connection Test:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.enabledJdbc4ConnectionTest());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.enableJdbc4ConnectionTest()), 
                    Boolean.valueOf(this.defaultValues.enableJdbc4ConnectionTest()), this.enableJdbc4ConnectionTest);
                }));
              this.databindingContext.bind(Controls.newCheckButton(it), this.enableJdbc4ConnectionTest);
              Controls.newLabel(it, "Ignore Recovery Failures:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.ignoreRecoveryFailures());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.ignoreRecoveryFailures()), 
                    Boolean.valueOf(this.defaultValues.ignoreRecoveryFailures()), this.ignoreRecoveryFailures);
                }));
              this.databindingContext.bind(Controls.newCheckButton(it), this.ignoreRecoveryFailures);
              Controls.newLabel(it, "Maximum Idle Time (seconds):", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.maxIdleTime());
                  Forms.reset(it_1, Long.valueOf(this.inputDatabase.maxIdleTime()), 
                    Long.valueOf(this.defaultValues.maxIdleTime()), this.maxIdleTime);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  // Allows a maximum idle time from 1 to 600.
                  Controls.max(Controls.min(it_1, 1), 600);
                  this.databindingContext.bind(it_1, this.maxIdleTime);
                }));
              Controls.newLabel(it, "Isolation Level:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  // Takes no tooltip, but its reset still receives both the input's and the
                  // builder default's isolation level.
                  Forms.reset(it_1, this.inputDatabase.isolationLevel(), 
                    this.defaultValues.isolationLevel(), this.isolationLevel);
                }));
              // SWT.READ_ONLY limits the combo to the listed isolation levels.
              Controls.newComboViewer(it, SWT.READ_ONLY, 
                ((Procedure1<ComboViewer>) (ComboViewer it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1.getControl()));
                  // ArrayContentProvider lists the array passed to setInput, so the combo offers
                  // exactly the values of the IsolationLevel enum.
                  it_1.setContentProvider(ArrayContentProvider.getInstance());
                  Controls.labelProvider(it_1, JdbcDatabase.IsolationLevel.class, 
                    ((Procedure1<ConfigurableLabelProvider<JdbcDatabase.IsolationLevel>>) (ConfigurableLabelProvider<JdbcDatabase.IsolationLevel> it_2) -> {
                      it_2.setText(((Function1<JdbcDatabase.IsolationLevel, String>) (JdbcDatabase.IsolationLevel level) -> {
                        String _switchResult = null;
                        // A null level, and any enum constant not matched below, yield null as its
                        // display text.
                        if (level != null) {
                          switch (level) {
                            case READ_COMMITTED:
                              _switchResult = "Read Committed";
                              break;
                            case READ_UNCOMMITTED:
                              _switchResult = "Read Uncommitted";
                              break;
                            case REPEATABLE_READ:
                              _switchResult = "Repeatable Read";
                              break;
                            case SERIALIZABLE:
                              _switchResult = "Serializable";
                              break;
                            default:
                              break;
                          }
                        }
                        return _switchResult;
                      }));
                    }));
                  // The input is set after the content and label providers, so the combo's entries
                  // are rendered with the readable names above.
                  it_1.setInput(JdbcDatabase.IsolationLevel.values());
                  this.databindingContext.bind(it_1, this.isolationLevel);
                }));
              Controls.newLabel(it, "Minimum Pool Size:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.minPoolSize());
                  Forms.reset(it_1, Integer.valueOf(this.inputDatabase.minPoolSize()), 
                    Integer.valueOf(this.defaultValues.minPoolSize()), this.minPoolSize);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  // A minimum pool size of 0 is accepted, while the maximum pool size spinner
                  // below starts at 1; neither range is checked against the other, so a minimum
                  // above the maximum can be entered.
                  Controls.max(Controls.min(it_1, 0), Integer.MAX_VALUE);
                  this.databindingContext.bind(it_1, this.minPoolSize);
                }));
              Controls.newLabel(it, "Maximum Pool Size:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.maxPoolSize());
                  Forms.reset(it_1, Integer.valueOf(this.inputDatabase.maxPoolSize()), 
                    Integer.valueOf(this.defaultValues.maxPoolSize()), this.maxPoolSize);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  Controls.max(Controls.min(it_1, 1), Integer.MAX_VALUE);
                  this.databindingContext.bind(it_1, this.maxPoolSize);
                }));
              Controls.newLabel(it, "Prepared Statements Cache Size:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.statementsCacheSize());
                  Forms.reset(it_1, Integer.valueOf(this.inputDatabase.preparedStatementCacheSize()), 
                    Integer.valueOf(this.defaultValues.preparedStatementCacheSize()), this.preparedStatementCacheSize);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  // A prepared statement cache size of 0 is accepted, up to Integer.MAX_VALUE.
                  Controls.max(Controls.min(it_1, 0), Integer.MAX_VALUE);
                  this.databindingContext.bind(it_1, this.preparedStatementCacheSize);
                }));
              Controls.newLabel(it, "Share Transaction Connection:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.shareTransactionConnection());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.shareTransactionConnections()), 
                    Boolean.valueOf(this.defaultValues.shareTransactionConnections()), this.shareTransactionConnections);
                }));
              this.databindingContext.bind(Controls.newCheckButton(it), this.shareTransactionConnections);
              Controls.newLabel(it, "Two-Phase Commit Order Position:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.twoPhaseCommitOrderPosition());
                  Forms.reset(it_1, Integer.valueOf(this.inputDatabase.twoPcOrderingPosition()), 
                    Integer.valueOf(this.defaultValues.twoPcOrderingPosition()), this.twoPcOrderingPosition);
                }));
              Controls.newSpinner(it, SWT.BORDER, 
                ((Procedure1<Spinner>) (Spinner it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  // The spinner covers the whole int range, so negative ordering positions can be
                  // entered.
                  Controls.max(Controls.min(it_1, Integer.MIN_VALUE), Integer.MAX_VALUE);
                  this.databindingContext.bind(it_1, this.twoPcOrderingPosition);
                }));
              Controls.newLabel(it, "Unique Name:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.uniqueName());
                  // Unique name and test query resets pass String values; getConfiguredDatabase
                  // later turns a blank value of either into null.
                  Forms.reset(it_1, this.inputDatabase.uniqueName(), this.defaultValues.uniqueName(), this.uniqueName);
                }));
              Controls.newText(it, SWT.BORDER, 
                ((Procedure1<Text>) (Text it_1) -> {
                  Controls.hGrab(Controls.fillHGridData(it_1));
                  this.databindingContext.bind(it_1, this.uniqueName);
                }));
              Controls.newLabel(it, "Use Transaction Manager Join:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.useTransManagerJoin());
                  Forms.reset(it_1, Boolean.valueOf(this.inputDatabase.useTmJoin()), 
                    Boolean.valueOf(this.defaultValues.useTmJoin()), this.useTmJoin);
                }));
              this.databindingContext.bind(Controls.newCheckButton(it), this.useTmJoin);
              Controls.newLabel(it, "Test Query:", 
                ((Procedure1<Label>) (Label it_1) -> {
                  it_1.setToolTipText(JdbcMessages.testQuery());
                  Forms.reset(it_1, this.inputDatabase.testQuery(), this.defaultValues.testQuery(), this.testQuery);
                }));
              // A null vertical ruler gives an SQL editor with no line-number or annotation
              // column.
              final SourceViewer sourceViewer = new SourceViewer(it, null, 
                SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
              ObjectExtensions.<SourceViewer>operator_doubleArrow(sourceViewer, ((Procedure1<SourceViewer>) (SourceViewer it_1) -> {
                // Spans both columns of the advanced grid and grabs both directions, so it takes
                // the extra space of the section, starting at a preferred height of 100 pixels.
                final GridData gd = Controls.hSpan(Controls.grabBoth(Controls.fillGridData(it_1.getControl())), 2);
                gd.heightHint = 100;
                SourceViewerFactory.addBasicSourceViewerActions(it_1);
                SourceViewerFactory.supportUndo(it_1);
                // A new Document starts empty; the text comes from the test query observable once
                // the binding below is made.
                final Document document = new Document();
                it_1.setDocument(document);
                // The SQL configuration is applied after the document is set, on the same viewer.
                final SqlSourceViewerConfiguration sqlSourceViewerConfiguration = new SqlSourceViewerConfiguration();
                it_1.configure(sqlSourceViewerConfiguration);
                // Uses bindDelayed instead of bind, the only field on this page that does so,
                // which suits an editor that changes on every keystroke.
                this.databindingContext.bindDelayed(it_1, this.testQuery);
              }));
            }));
          _xblockexpression = _newComposite;
        }
        return _xblockexpression;
      }));
  }
  
  /**
   * Shows a single-choice list of the drivers known for this integrate instance and passes the
   * chosen Driver to consumer only when the dialog closes with OK.
   */
  private void selectDriverClass(final Procedures.Procedure1<? super Driver> consumer) {
    final ConfigurableLabelProvider<Driver> labelProvider = new ConfigurableLabelProvider<Driver>();
    ObjectExtensions.<ConfigurableLabelProvider<Driver>>operator_doubleArrow(labelProvider, ((Procedure1<ConfigurableLabelProvider<Driver>>) (ConfigurableLabelProvider<Driver> it) -> {
      // Each entry reads as the driver's name and class name joined by " - ", so drivers that
      // share a name can still be told apart by class.
      it.setText(((Function1<Driver, String>) (Driver driver) -> {
        String _name = driver.name();
        String _plus = (_name + " - ");
        String _className = driver.className();
        return (_plus + _className);
      }));
    }));
    // Display.getCurrent() returns null off the UI thread, so this method has to run on the SWT UI
    // thread, as it does when called from the button's selection listener.
    final Shell activeShell = Display.getCurrent().getActiveShell();
    final ElementListSelectionDialog it = 
      new ElementListSelectionDialog(activeShell, labelProvider);
    it.setTitle(JdbcMessages.selectDriverClass());
    it.setHelpAvailable(false);
    String _selectDriverClass = JdbcMessages.selectDriverClass();
    String _plus = (_selectDriverClass + ":");
    it.setMessage(_plus);
    // Allows only one driver to be chosen, so getFirstResult below is the complete selection.
    it.setMultipleSelection(false);
    // This message is shown while nothing in the list is selected.
    it.setEmptySelectionMessage(JdbcMessages.mustSelectDriverClass());
    // The drivers are fetched by the instance name each time the dialog opens, so the list
    // reflects the drivers available at that moment.
    it.setElements(this.databaseManager.getDrivers(this.integrateInstance.getName()).toArray());
    int _open = it.open();
    // Cancel, or closing the dialog any other way, returns a code other than Window.OK, and the
    // consumer is not called.
    boolean _equals = (_open == Window.OK);
    if (_equals) {
      Object _firstResult = it.getFirstResult();
      // The elements were all Driver objects from getDrivers, so the cast of the first result
      // holds.
      consumer.apply(((Driver) _firstResult));
    }
  }
}
