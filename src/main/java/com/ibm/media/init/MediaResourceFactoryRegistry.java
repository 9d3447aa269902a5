package com.ibm.media.init;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource.Factory;

/**
 * A resource factory registry whose bindings by last URI segment come before all others.
 * Other registries delegate to INSTANCE, so its bindings hold in all of them.
 */
public class MediaResourceFactoryRegistry extends DefaultOverridableResourceFactoryRegistry
{
	/** The shared registry. */
	public static final MediaResourceFactoryRegistry INSTANCE = new MediaResourceFactoryRegistry();

	/** The factories by last URI segment. */
	protected Map lastFileSegmentToFactoryMap = new HashMap();

	/**
	 * Register the factory for the URIs with this last segment.
	 */
	public void registerLastFileSegment(String lastFileSegment, Factory factory)
	{
		lastFileSegmentToFactoryMap.put(lastFileSegment, factory);
	}

	/**
	 * {@inheritDoc}
	 */
	public Factory getFactory(URI uri)
	{
		Factory result = (Factory)lastFileSegmentToFactoryMap.get(uri.lastSegment());
		return result != null ? result : super.getFactory(uri);
	}

	/**
	 * Delegate to INSTANCE, and from INSTANCE to the global registry.
	 */
	protected Factory delegatedGetFactory(URI uri)
	{
		return this == INSTANCE ? super.delegatedGetFactory(uri) : INSTANCE.getFactory(uri);
	}
}
