package com.ibm.namespaces.autonomic.solutioninstall.base;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * The package of the BASE namespace. No schema ships with the model, so its features are
 * created from the documents read.
 */
public class BasePackage
{
	public static final EPackage eINSTANCE = demandPackage("http://www.ibm.com/namespaces/autonomic/solutioninstall/BASE");

	/**
	 * Demand the package of a namespace, with a document root that accepts any element.
	 */
	public static EPackage demandPackage(String nsURI)
	{
		EPackage ePackage = ExtendedMetaData.INSTANCE.demandPackage(nsURI);
		ExtendedMetaData.INSTANCE.getDocumentRoot(ePackage).getEStructuralFeatures().add(EcoreUtil.copy(XMLTypePackage.eINSTANCE.getAnyType_Any()));
		return ePackage;
	}
}
