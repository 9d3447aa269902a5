package com.ibm.media.init;

import com.ibm.namespaces.autonomic.solutioninstall.base.BasePackage;
import com.ibm.namespaces.autonomic.solutioninstall.iudd.IuddPackage;
import com.ibm.namespaces.autonomic.solutioninstall.iudd.util.IuddResourceFactoryImpl;
import com.ibm.namespaces.autonomic.solutioninstall.media.MediaPackage;
import com.ibm.namespaces.autonomic.solutioninstall.media.util.MediaResourceFactoryImpl;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * The initializer class for the MEDIA Model.
 */
public class MediaInit 
{
	private static boolean initialized = false;


	/**
	 * Initializer.
	 */
	public static void init() 
	{
		if (initialized) 
			return;

		preRegisterPackages();
		registerResourceFactories();
		// The flag is set only after both steps return, so a throwing step is retried on the next
		// call.
		initialized = true;
	}

	/**
	 * Register the resource factory implementation.
	 */
	private static void registerResourceFactories() 
	{
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("iudd", new IuddResourceFactoryImpl());
		// This replaces any global default factory already registered for "*".
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());

		// Register the media resource factory at the registry
		MediaResourceFactoryRegistry.INSTANCE.registerLastFileSegment("IUMedia.xml", new MediaResourceFactoryImpl());
	}

	/**
	 * Pre Register the Base, IUDD and MEDIA packages into the global registry.
	 */
	private static void preRegisterPackages() 
	{
		// Reading this field makes the Ecore package initialize before the model packages are
		// registered.
		EcorePackage eINSTANCE = EcorePackage.eINSTANCE;
		// The descriptor delays touching the package instance until the namespace is first looked
		// up.
		preRegisterPackage("http://www.ibm.com/namespaces/autonomic/solutioninstall/BASE", new EPackage.Descriptor() 
		{
			public EPackage getEPackage() 
			{
				return BasePackage.eINSTANCE;
			}
		});

		preRegisterPackage("http://www.ibm.com/namespaces/autonomic/solutioninstall/IUDD", new EPackage.Descriptor() 
		{
			public EPackage getEPackage() 
			{
				return IuddPackage.eINSTANCE;
			}
		});

		preRegisterPackage("http://www.ibm.com/namespaces/autonomic/solutioninstall/MEDIA", new EPackage.Descriptor() 
		{
			public EPackage getEPackage() 
			{
				return MediaPackage.eINSTANCE;
			}
		});
	}

	/**
	 * Preregister the package.
	 */
	public static void preRegisterPackage(String nsURI, EPackage.Descriptor descriptor) 
	{
		// An existing entry for the namespace is kept, so a package that is already registered is
		// never replaced by a lazy descriptor.
		if (!EPackage.Registry.INSTANCE.containsKey(nsURI)) 
		{
			EPackage.Registry.INSTANCE.put(nsURI, descriptor);
		}
	}

	/**
	 * Initialize and create the media resource set, using its own media resource factory registry.
	 * @return the new media resource set
	 */
	public static ResourceSet getMediaResourceSet()
	{	
		// Repeated calls do nothing after the first success.
		init();
		ResourceSet resSet = new MediaResourceSet();
		// Each resource set gets a fresh registry rather than the shared instance.
		resSet.setResourceFactoryRegistry(new MediaResourceFactoryRegistry());
		return resSet;
	}
}
