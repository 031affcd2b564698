/*
 * Generator for the Mongo DSL whose doGenerate has an empty body, so building a resource produces
 * no output files.
 */
package io.toro.coder.mongo.generator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.AbstractGenerator;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

public class MongoDslGenerator extends AbstractGenerator {

    @Override
    public void doGenerate(Resource input, IFileSystemAccess2 fsa, IGeneratorContext context) {
    }

}
