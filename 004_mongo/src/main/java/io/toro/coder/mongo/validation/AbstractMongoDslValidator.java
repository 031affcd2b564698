/*
 * Abstract base for MongoDsl validators that limits declarative checks to model objects of the
 * MongoDsl package, by returning it as the only EPackage. Each call builds a new list.
 */
package io.toro.coder.mongo.validation;

import io.toro.coder.mongo.mongoDsl.MongoDslPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.AbstractDeclarativeValidator;

@SuppressWarnings("all")
public abstract class AbstractMongoDslValidator extends AbstractDeclarativeValidator {
  
  @Override
  protected List<EPackage> getEPackages() {
    List<EPackage> result = new ArrayList<EPackage>();
    result.add(MongoDslPackage.eINSTANCE);
    return result;
  }
}
