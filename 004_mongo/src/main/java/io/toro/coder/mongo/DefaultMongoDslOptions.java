/*
 * Holds six independent boolean switches as an immutable value, with equality, hashing and
 * toString covering all six fields. New values are made either with the six-argument constructor
 * or through the nested Builder. A builder starts all false, or seeded from an existing instance
 * by copy. The lambda forms build and copy wrap that create-change-build sequence in one call.
 */
package io.toro.coder.mongo;

import io.toro.coder.xtend.common.annotations.Buildable;

import org.eclipse.xtend.lib.annotations.Data;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.eclipse.xtext.xbase.lib.Pure;
import org.eclipse.xtext.xbase.lib.util.ToStringBuilder;

@Data
@Buildable
@SuppressWarnings("all")
public class DefaultMongoDslOptions implements MongoDslOptions {
  private final boolean filter;

  private final boolean projection;

  private final boolean update;

  private final boolean insert;

  private final boolean aggregate;

  private final boolean parameterAllowed;

  @Pure
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Uses the same 1231/1237 constants as Boolean.hashCode. For example, with filter true the
    // first step gives 31*1+1231 = 1262.
    result = prime * result + (this.filter? 1231 : 1237);
    result = prime * result + (this.projection? 1231 : 1237);
    result = prime * result + (this.update? 1231 : 1237);
    result = prime * result + (this.insert? 1231 : 1237);
    result = prime * result + (this.aggregate? 1231 : 1237);
    return prime * result + (this.parameterAllowed? 1231 : 1237);
  }

  @Pure
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Compares exact runtime classes, so an instance of a subclass never equals a base instance,
    // even when all six flags match.
    if (getClass() != obj.getClass())
      return false;
    DefaultMongoDslOptions other = (DefaultMongoDslOptions) obj;
    if (other.filter != this.filter)
      return false;
    if (other.projection != this.projection)
      return false;
    if (other.update != this.update)
      return false;
    if (other.insert != this.insert)
      return false;
    if (other.aggregate != this.aggregate)
      return false;
    if (other.parameterAllowed != this.parameterAllowed)
      return false;
    return true;
  }

  @Pure
  @Override
  public String toString() {
    ToStringBuilder b = new ToStringBuilder(this);
    b.add("filter", this.filter);
    b.add("projection", this.projection);
    b.add("update", this.update);
    b.add("insert", this.insert);
    b.add("aggregate", this.aggregate);
    b.add("parameterAllowed", this.parameterAllowed);
    return b.toString();
  }

  @Pure
  @Override
  public boolean isFilter() {
    return this.filter;
  }

  @Pure
  public boolean isProjection() {
    return this.projection;
  }

  @Pure
  @Override
  public boolean isUpdate() {
    return this.update;
  }

  @Pure
  @Override
  public boolean isInsert() {
    return this.insert;
  }

  @Pure
  @Override
  public boolean isAggregate() {
    return this.aggregate;
  }

  @Pure
  @Override
  public boolean isParameterAllowed() {
    return this.parameterAllowed;
  }

  /**
   * Every argument is a boolean, so passing them in the wrong order still compiles and silently
   * swaps flags. The builder avoids this by naming each flag.
   */
  public DefaultMongoDslOptions(final boolean filter, final boolean projection, final boolean update, final boolean insert, final boolean aggregate, final boolean parameterAllowed) {
    super();
    this.filter = filter;
    this.projection = projection;
    this.update = update;
    this.insert = insert;
    this.aggregate = aggregate;
    this.parameterAllowed = parameterAllowed;
  }

  @SuppressWarnings("all")
  public static class Builder {
    private boolean filter;

    private boolean projection;

    private boolean update;

    private boolean insert;

    private boolean aggregate;

    private boolean parameterAllowed;

    /**
     * Seeds every flag from an existing instance. This is how copy produces a modified value while
     * leaving the original untouched.
     */
    private Builder(final DefaultMongoDslOptions original) {
      this.filter = original.filter;
      this.projection = original.projection;
      this.update = original.update;
      this.insert = original.insert;
      this.aggregate = original.aggregate;
      this.parameterAllowed = original.parameterAllowed;
    }

    /**
     * Leaves all six flags at false, Java's default for boolean fields.
     */
    private Builder() {
    }

    public Builder filter(final boolean filter) {
      this.filter = filter;
      return this;
    }

    /**
     * Does exactly the same as filter(boolean). The two styles exist side by side for every flag,
     * and both return this so calls can be chained.
     */
    public Builder setFilter(final boolean filter) {
      this.filter = filter;
      return this;
    }

    public Builder projection(final boolean projection) {
      this.projection = projection;
      return this;
    }

    public Builder setProjection(final boolean projection) {
      this.projection = projection;
      return this;
    }

    public Builder update(final boolean update) {
      this.update = update;
      return this;
    }

    public Builder setUpdate(final boolean update) {
      this.update = update;
      return this;
    }

    public Builder insert(final boolean insert) {
      this.insert = insert;
      return this;
    }

    public Builder setInsert(final boolean insert) {
      this.insert = insert;
      return this;
    }

    public Builder aggregate(final boolean aggregate) {
      this.aggregate = aggregate;
      return this;
    }

    public Builder setAggregate(final boolean aggregate) {
      this.aggregate = aggregate;
      return this;
    }

    public Builder parameterAllowed(final boolean parameterAllowed) {
      this.parameterAllowed = parameterAllowed;
      return this;
    }

    public Builder setParameterAllowed(final boolean parameterAllowed) {
      this.parameterAllowed = parameterAllowed;
      return this;
    }

    public DefaultMongoDslOptions build() {
      // Each call creates a new instance. The builder stays usable afterwards, so it can produce
      // several variants in turn.
      return new DefaultMongoDslOptions(this.filter, this.projection, this.update, this.insert, this.aggregate, this.parameterAllowed);
    }
  }

  public static DefaultMongoDslOptions.Builder builder() {
    // Returns a builder with all flags false, so build() on it gives an instance where every
    // switch is off.
    return new DefaultMongoDslOptions.Builder();
  }

  public DefaultMongoDslOptions.Builder copy() {
    // Returns a builder pre-filled with this instance's values. Changing that builder never
    // affects this instance.
    return new DefaultMongoDslOptions.Builder(this);
  }

  /**
   * Creates a builder, lets init set the flags, then builds the result. For example, build(b ->
   * b.filter(true)) gives filter true and the other five flags false.
   */
  public static DefaultMongoDslOptions build(final Procedures.Procedure1<DefaultMongoDslOptions.Builder> init) {
    final DefaultMongoDslOptions.Builder builder = new DefaultMongoDslOptions.Builder();
    init.apply(builder);
    return builder.build();
  }

  public DefaultMongoDslOptions copy(final Procedures.Procedure1<DefaultMongoDslOptions.Builder> copier) {
    // Starts from a copy of this instance's values, so only the flags the copier touches change.
    // For example, copy(b -> b.insert(true)) keeps the other five flags as they are.
    final DefaultMongoDslOptions.Builder builder = new DefaultMongoDslOptions.Builder(this);
    copier.apply(builder);
    return builder.build();
  }
}
