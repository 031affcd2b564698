// Stand-in for the server's client library: a database made of schemas, tables and columns.
package io.toro.martini.database;

/**
 * A database whose data sits in tables, grouped in schemas of catalogs.
 */
public interface SchemaTableDatabase {

	final class Schema {

		private final String catalogName;
		private final String name;

		Schema(String catalogName, String name) {
			this.catalogName = catalogName;
			this.name = name;
		}

		public String catalogName() {
			return catalogName;
		}

		public String name() {
			return name;
		}
	}

	final class Table {

		private final String catalogName;
		private final String schemaName;
		private final String name;

		Table(String catalogName, String schemaName, String name) {
			this.catalogName = catalogName;
			this.schemaName = schemaName;
			this.name = name;
		}

		public String catalogName() {
			return catalogName;
		}

		public String schemaName() {
			return schemaName;
		}

		public String name() {
			return name;
		}

		/**
		 * Which tables to list: name patterns use the SQL LIKE wildcards; without showAll only the
		 * tables and views are listed.
		 */
		public static final class Filter {

			final String catalogName;
			final String schemaPattern;
			final String tableNamePattern;
			final boolean showAll;

			private Filter(Builder builder) {
				catalogName = builder.catalogName;
				schemaPattern = builder.schemaPattern;
				tableNamePattern = builder.tableNamePattern;
				showAll = builder.showAll;
			}

			public static Builder builder() {
				return new Builder();
			}

			public static final class Builder {

				private String catalogName;
				private String schemaPattern;
				private String tableNamePattern;
				private boolean showAll;

				public Builder catalogName(String catalogName) {
					this.catalogName = catalogName;
					return this;
				}

				public Builder schemaPattern(String schemaPattern) {
					this.schemaPattern = schemaPattern;
					return this;
				}

				public Builder tableNamePattern(String tableNamePattern) {
					this.tableNamePattern = tableNamePattern;
					return this;
				}

				public Builder showAll(Boolean showAll) {
					this.showAll = Boolean.TRUE.equals(showAll);
					return this;
				}

				public Filter build() {
					return new Filter(this);
				}
			}
		}

		public static final class Column {

			private final String name;
			private final String typeName;

			Column(String name, String typeName) {
				this.name = name;
				this.typeName = typeName;
			}

			public String name() {
				return name;
			}

			public String typeName() {
				return typeName;
			}

			/**
			 * Which columns of a table to list; patterns use the SQL LIKE wildcards.
			 */
			public static final class Filter {

				final String catalogName;
				final String schemaPattern;
				final String columnNamePattern;

				private Filter(Builder builder) {
					catalogName = builder.catalogName;
					schemaPattern = builder.schemaPattern;
					columnNamePattern = builder.columnNamePattern;
				}

				public static Builder builder() {
					return new Builder();
				}

				public static final class Builder {

					private String catalogName;
					private String schemaPattern;
					private String columnNamePattern;

					public Builder catalogName(String catalogName) {
						this.catalogName = catalogName;
						return this;
					}

					public Builder schemaPattern(String schemaPattern) {
						this.schemaPattern = schemaPattern;
						return this;
					}

					public Builder columnNamePattern(String columnNamePattern) {
						this.columnNamePattern = columnNamePattern;
						return this;
					}

					public Filter build() {
						return new Filter(this);
					}
				}
			}
		}
	}
}
