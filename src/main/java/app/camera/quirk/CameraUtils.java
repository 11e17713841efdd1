/*
 * Thin helpers over camera2 types. They read the per-physical-camera results of a capture result,
 * read the supported extensions, and build an InputConfiguration from a list of InputConfigData.
 * One entry gives a plain configuration and several give a multi-resolution one. An empty list
 * gives null after an error is logged.
 */
package app.camera.quirk;

import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import kotlin.collections.CollectionsKt;
import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CameraUtils
{
	/**
	 * Returns the platform map of physical camera id to that camera's result.
	 */
	public static final Map physicalResults( final TotalCaptureResult totalCaptureResult )
	{
		return totalCaptureResult.getPhysicalCameraTotalResults();
	}

	public static final List supportedExtensions( final CameraExtensionCharacteristics mCameraExtensionCharacteristics )
	{
		List extensions = mCameraExtensionCharacteristics.getSupportedExtensions();
		// Throws NullPointerException if the platform returns null, instead of passing null on.
		extensions.getClass();
		return extensions;
	}

	/**
	 * For example, one entry of 640x480 gives new InputConfiguration(640, 480, format). Two
	 * entries give two stream infos, both tagged with str.
	 */
	public static final InputConfiguration createInputConfiguration( final String str, final List list )
	{
		ArrayList arrayList;
		list.getClass();
		str.getClass();

		if ( !list.isEmpty() )
		{
			if ( list.size() != 1 )
			{
				arrayList = new ArrayList( CollectionsKt.collectionSizeOrDefault( list, 10 ) );
				Iterator iterator = list.iterator();
				while ( iterator.hasNext() )
				{
					InputConfigData config = (InputConfigData)iterator.next();
					MultiResolutionInputs.ensureSupported();
					arrayList.add( MultiResolutionInputs.createStreamInfo( config.width, config.height, str ) );
				}
				// Only the first entry's format is used for the multi-resolution configuration.
				// The formats of the other entries are ignored.
				InputConfigData config = (InputConfigData)CollectionsKt.first( list );
				return MultiResolutionInputs.createConfiguration( config.format, arrayList );
			}

			InputConfigData config = (InputConfigData)CollectionsKt.first( list );
			return new InputConfiguration( config.width, config.height, config.format );
		}

		// Empty input is logged and returns null, so callers must handle a null configuration.
		Logger.error( "Call to create InputConfiguration but list of InputConfigData is empty." );

		return null;
	}
}
