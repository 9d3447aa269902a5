import com.ibm.media.init.MediaInit;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Loads each document given and saves it to standard output, naming the factory that read it.
 */
public class PrintMedia
{
	public static void main(String[] args) throws Exception
	{
		ResourceSet resourceSet = MediaInit.getMediaResourceSet();
		for (int i = 0; i < args.length; i++)
		{
			URI uri = URI.createFileURI(new File(args[i]).getAbsolutePath());
			Resource resource = resourceSet.getResource(uri, true);
			System.out.println(args[i] + " read by " + resourceSet.getResourceFactoryRegistry().getFactory(uri).getClass().getName());
			resource.save(System.out, null);
			System.out.println();
		}
	}
}
