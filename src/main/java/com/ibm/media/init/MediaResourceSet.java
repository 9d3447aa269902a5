package com.ibm.media.init;

import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * The resource set of the MEDIA model.
 */
public class MediaResourceSet extends ResourceSetImpl
{
}
