package com.ibm.namespaces.autonomic.solutioninstall.iudd.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The resource factory of the deployment descriptors: XML resources read and written with the
 * extended metadata.
 */
public class IuddResourceFactoryImpl extends ResourceFactoryImpl
{
	/**
	 * Create an XML resource for the URI.
	 */
	public Resource createResource(URI uri)
	{
		XMLResource result = new XMLResourceImpl(uri);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, ExtendedMetaData.INSTANCE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, ExtendedMetaData.INSTANCE);
		return result;
	}
}
