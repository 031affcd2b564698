package io.toro.coder.mongo.mongoDsl.impl;

import io.toro.coder.mongo.mongoDsl.MongoDslPackage;
import io.toro.coder.mongo.mongoDsl.UndefinedLiteral;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Undefined Literal</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class UndefinedLiteralImpl extends LiteralImpl implements UndefinedLiteral {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UndefinedLiteralImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MongoDslPackage.Literals.UNDEFINED_LITERAL;
	}

} //UndefinedLiteralImpl
