package com.ibm.namespaces.autonomic.solutioninstall.media;

import com.ibm.namespaces.autonomic.solutioninstall.base.BasePackage;

import org.eclipse.emf.ecore.EPackage;

/**
 * The package of the MEDIA namespace, the installation media descriptors.
 */
public class MediaPackage
{
	public static final EPackage eINSTANCE = BasePackage.demandPackage("http://www.ibm.com/namespaces/autonomic/solutioninstall/MEDIA");
}
