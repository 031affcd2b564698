/*
 * Fills the navigator tree below a JDBC or Cassandra database with its schemas, their tables and
 * each table's columns. Children are found by tree path, because the first segment of the path is
 * the project whose name picks the integrate instance to query. Each level makes a blocking job
 * that calls the instance's DatabaseSchemaApi and wraps the results in elements linked to their
 * parents, so deeper levels can walk back up to the connection pool name. A cancelled job or a
 * null result gives an empty level.
 */
package io.toro.coder.database.jdbc.ui.navigator;

import com.google.common.collect.Iterables;

import io.toro.coder.core.inject.CoderServiceUtil;
import io.toro.coder.database.jdbc.ui.JdbcMessages;
import io.toro.coder.database.ui.sql.DatabaseMetadata;
import io.toro.coder.database.ui.sql.SchemaElement;
import io.toro.coder.database.ui.sql.SchemaList;
import io.toro.coder.database.ui.sql.SchemaMetadata;
import io.toro.coder.database.ui.sql.TableElement;
import io.toro.coder.database.ui.sql.TableList;
import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.coder.job.CoderJob;
import io.toro.coder.job.ui.CoderUIJobBuilder;
import io.toro.martini.database.CassandraDatabase;
import io.toro.martini.database.Database;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.database.SchemaTableDatabase;
import io.toro.martini.database.schema.DatabaseSchemaApi;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreePathContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

public class DatabaseSchemaContentProvider implements ITreeContentProvider, ITreePathContentProvider {

  /**
   * Looked up once when the provider is created; every fetch gets its DatabaseSchemaApi through
   * this manager.
   */
  @Extension
  private final IntegrateInstanceManager integrateInstanceManager = CoderServiceUtil.getBundleService(IntegrateInstanceManager.class);

  /**
   * The element-based lookups return nothing; children come from the tree-path overload, which
   * alone knows the project.
   */
  @Override
  public Object[] getChildren(final Object parentElement) {
    return new Object[] {};
  }

  @Override
  public Object[] getElements(final Object inputElement) {
    return new Object[0];
  }

  @Override
  public Object getParent(final Object element) {
    return null;
  }

  /**
   * Decides from the type alone, without fetching, so a node can show as expandable and still
   * yield no children.
   */
  @Override
  public boolean hasChildren(final Object element) {
    return element instanceof JdbcDatabase || element instanceof CassandraDatabase
        || element instanceof SchemaElement || element instanceof TableElement;
  }

  /**
   * Example: for the path [project "dev", JdbcDatabase "orders", a SchemaElement], the last
   * segment is a SchemaElement, so fetchTables runs with instance name "dev". The matched flag
   * makes only the first matching type run.
   */
  @Override
  public Object[] getChildren(final TreePath parentPath) {
    final var parent = parentPath.getLastSegment();
    Object[] children = null;
    var matched = false;

    if (!matched && parent instanceof JdbcDatabase) {
      matched = true;
    }

    if (!matched && parent instanceof CassandraDatabase) {
      matched = true;
    }

    // Both database types share fetchSchemas, which needs only the database name.
    if (matched) {
      children = fetchSchemas((Database<?>) parent, getIntegrateInstanceName(parentPath));
    }

    if (!matched && parent instanceof SchemaElement) {
      matched = true;
      children = fetchTables((SchemaElement) parent, getIntegrateInstanceName(parentPath));
    }

    if (!matched && parent instanceof TableElement) {
      matched = true;
      children = fetchColumns((TableElement) parent, getIntegrateInstanceName(parentPath));
    }

    // Any other last segment, such as a column, has no children.
    if (!matched) {
      children = new Object[] {};
    }

    return children;
  }

  /**
   * Parents are not tracked; the tree relies on paths instead.
   */
  @Override
  public TreePath[] getParents(final Object element) {
    return null;
  }

  @Override
  public boolean hasChildren(final TreePath path) {
    return hasChildren(path.getLastSegment());
  }

  /**
   * Loads one table's columns. The catalog and schema come from the table, and "%" is the SQL LIKE
   * wildcard, so every column matches.
   */
  private Object[] fetchColumns(final TableElement element, final String integrateInstanceName) {
    Functions.Function1<IProgressMonitor, List<SchemaTableDatabase.Table.Column>> _function = (IProgressMonitor monitor) -> {
      final var filterBuilder = SchemaTableDatabase.Table.Column.Filter.builder();
      final Procedures.Procedure1<SchemaTableDatabase.Table.Column.Filter.Builder> _function_1 = (SchemaTableDatabase.Table.Column.Filter.Builder builder) -> {
        builder.catalogName(element.getTable().catalogName());
        builder.schemaPattern(element.getTable().schemaName());
        builder.columnNamePattern("%");
      };
      final SchemaTableDatabase.Table.Column.Filter filter = ObjectExtensions.<SchemaTableDatabase.Table.Column.Filter.Builder>operator_doubleArrow(filterBuilder, _function_1).build();
      // The pool name is reached by walking up from the table through its table list, schema
      // element, schema metadata and schema list to the database metadata that fetchSchemas filled
      // in.
      return this.integrateInstanceManager.getApi(integrateInstanceName, DatabaseSchemaApi.class).getTableColumns(element.getTableList().getSchemaElement().getSchemaMetadata().getSchemaList().getDatabaseMetadata().getConnectionPoolName(), element.getTable().name(), filter);
    };
    // runSync blocks until the job ends; its result is read only when the job was not cancelled
    // and returned a non-null list.
    final CoderJob<List<SchemaTableDatabase.Table.Column>> job = CoderUIJobBuilder.<List<SchemaTableDatabase.Table.Column>>createJob(JdbcMessages.fetchingTableColumns()).runSync(_function);

    Object[] elements;
    if (!job.isCanceled() && job.getResult() != null) {
      // Columns are returned unwrapped, and since a Column is none of the types hasChildren
      // accepts, they show as leaves.
      elements = ((Object[]) Conversions.unwrapArray(job.getResult(), Object.class));
    } else {
      elements = new Object[0];
    }

    return elements;
  }

  private Object[] fetchTables(final SchemaElement element, final String integrateInstanceName) {
    Functions.Function1<IProgressMonitor, List<SchemaTableDatabase.Table>> _function = (IProgressMonitor monitor) -> {
      final var filterBuilder = SchemaTableDatabase.Table.Filter.builder();
      final Procedures.Procedure1<SchemaTableDatabase.Table.Filter.Builder> _function_1 = (SchemaTableDatabase.Table.Filter.Builder builder) -> {
        builder.catalogName(element.getSchemaMetadata().getSchema().catalogName());
        builder.schemaPattern(element.getSchemaMetadata().getSchema().name());
        builder.tableNamePattern("%");
        // showAll is set to true on every table query.
        builder.showAll(Boolean.valueOf(true));
      };
      final SchemaTableDatabase.Table.Filter filter = ObjectExtensions.<SchemaTableDatabase.Table.Filter.Builder>operator_doubleArrow(filterBuilder, _function_1).build();
      return this.integrateInstanceManager.getApi(integrateInstanceName, DatabaseSchemaApi.class).getTables(element.getSchemaMetadata().getSchemaList().getDatabaseMetadata().getConnectionPoolName(), filter);
    };
    final CoderJob<List<SchemaTableDatabase.Table>> job = CoderUIJobBuilder.<List<SchemaTableDatabase.Table>>createJob(JdbcMessages.fetchingTables()).runSync(_function);
    Object[] elements;
    if (!job.isCanceled() && job.getResult() != null) {
      // One TableList is the shared parent of every table element made in this call.
      final TableList tableList = new TableList(element);
      Functions.Function1<SchemaTableDatabase.Table, TableElement> _function_1 = (SchemaTableDatabase.Table table) -> {
        // Each table starts with an empty column list; its columns are loaded by fetchColumns when
        // the table node is expanded.
        final ArrayList<SchemaTableDatabase.Table.Column> columns = CollectionLiterals.<SchemaTableDatabase.Table.Column>newArrayList();
        return new TableElement(tableList, table, columns);
      };
      final List<TableElement> _list = ListExtensions.<SchemaTableDatabase.Table, TableElement>map(job.getResult(), _function_1);
      elements = _list.toArray();
    } else {
      elements = new Object[0];
    }
    return elements;
  }

  private Object[] fetchSchemas(final Database<?> database, final String integrateInstanceName) {
    // A new metadata object for each call; its pool name is the database name, which later table
    // and column queries read back.
    final var dbMetadata = new DatabaseMetadata();
    dbMetadata.setConnectionPoolName(database.name());

    final List<SchemaMetadata> schemas = dbMetadata.getSchemas();
    final SchemaList schemaList = new SchemaList(dbMetadata, schemas);
    Functions.Function1<IProgressMonitor, List<SchemaTableDatabase.Schema>> _function = (IProgressMonitor monitor) -> {
      final DatabaseSchemaApi databaseSchemas = this.integrateInstanceManager.getApi(integrateInstanceName, DatabaseSchemaApi.class);

      // The database name doubles as the connection pool name passed to the schema API.
      return databaseSchemas.getSchemas(database.name(), true);
    };
    final CoderJob<List<SchemaTableDatabase.Schema>> job = CoderUIJobBuilder.<List<SchemaTableDatabase.Schema>>createJob(JdbcMessages.fetchingSchemas()).runSync(_function);
    Object[] elements;
    if (!job.isCanceled() && job.getResult() != null) {
      final List<SchemaMetadata> existingSchemas = schemaList.getSchemas();
      Functions.Function1<SchemaTableDatabase.Schema, SchemaMetadata> _function_1 = (SchemaTableDatabase.Schema schema) -> new SchemaMetadata(schemaList, schema);
      final List<SchemaMetadata> _list = ListExtensions.map(job.getResult(), _function_1);
      // New schema metadata is appended to the list held by schemaList, and the returned elements
      // are built from that whole list.
      Iterables.addAll(existingSchemas, _list);
      Functions.Function1<SchemaMetadata, SchemaElement> _function_2 = (SchemaMetadata schemaMetadata) -> new SchemaElement(schemaList, schemaMetadata);
      final List<SchemaElement> _list_1 = ListExtensions.<SchemaMetadata, SchemaElement>map(schemaList.getSchemas(), _function_2);
      elements = _list_1.toArray();
    } else {
      elements = new Object[0];
    }
    return elements;
  }

  /**
   * Requires the path's first segment to be an IProject; any other type throws ClassCastException.
   */
  private String getIntegrateInstanceName(final TreePath parentPath) {
    final Object firstSegment = parentPath.getFirstSegment();
    return ((IProject) firstSegment).getName();
  }

}
