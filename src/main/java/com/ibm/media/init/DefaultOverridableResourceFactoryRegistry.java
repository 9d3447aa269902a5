package com.ibm.media.init;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource.Factory;
import org.eclipse.emf.ecore.resource.Resource.Factory.Descriptor;
import org.eclipse.emf.ecore.resource.Resource.Factory.Registry;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryRegistryImpl;

/**
 * A resource factory registry whose local bindings take precedence over the global
 * Resource.Factory.Registry.INSTANCE. Lookups not resolved locally are delegated to the
 * global registry.
 */
public class DefaultOverridableResourceFactoryRegistry extends ResourceFactoryRegistryImpl 
{  
	/** The factory the global registry returns for the default extension. */
	protected static Factory GLOBAL_FACTORY = Registry.INSTANCE.getFactory(URI.createURI(Registry.DEFAULT_EXTENSION));
	
	/**
	 * {@inheritDoc}
	 * 
	 * A default factory registered locally on "*" overrides the global default factory.
	 */
	public Factory getFactory(URI uri) 
	{
		Object result = null;
		
		if (result == null) 
		{
			String scheme = uri.scheme();
			// The protocol map is checked first, so a scheme binding wins over an extension
			// binding for the same URI.
			result = protocolToFactoryMap.get(scheme);
			if (result == null) 
			{
				String extension = uri.fileExtension();
				result = extensionToFactoryMap.get(extension);
				if (result == null) 
				{
					// Only reached when neither local map matches; the global registry decides
					// from here.
					result = delegatedGetFactory(uri);
					// The global default comes back when nothing specific matched, so a local "*"
					// binding may override it.
					if (result == GLOBAL_FACTORY) 
					{
						// The global default was found; prefer a locally registered
						// default factory, falling back to the global one.
						result = extensionToFactoryMap.get(Registry.DEFAULT_EXTENSION);
						if (result == null)
							result = GLOBAL_FACTORY;
					}
				}
			}
		}

		// Descriptors are resolved to a factory here; a null result is returned as null.
		return result instanceof Descriptor ? ((Descriptor)result).createFactory() : (Factory)result;
	}

	/**
	 * Subclasses can override this to delegate somewhere other than the global registry.
	 */
	protected Factory delegatedGetFactory(URI uri)
	{
		return Registry.INSTANCE.getFactory(uri);
	}

}
