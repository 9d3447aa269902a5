package com.ibm.namespaces.autonomic.solutioninstall.iudd;

import com.ibm.namespaces.autonomic.solutioninstall.base.BasePackage;

import org.eclipse.emf.ecore.EPackage;

/**
 * The package of the IUDD namespace, the installable-unit deployment descriptors.
 */
public class IuddPackage
{
	public static final EPackage eINSTANCE = BasePackage.demandPackage("http://www.ibm.com/namespaces/autonomic/solutioninstall/IUDD");
}
