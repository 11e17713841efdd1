/*
 * Runs one of several unrelated actions, chosen by type, on a target and an argument, as a
 * no-argument function. The actions are: removing a listener or unregistering camera availability
 * callbacks; working out the video qualities and dynamic ranges a camera supports; sending a
 * tracking request; attaching a car surface to a map controller; updating the map camera from
 * navigation state; adding a muxer track; handing an HTTP/2 stream to its listener; and merging
 * peer HTTP/2 settings. Type 10 schedules a new SwitchTask of type 11, which reports the merged
 * settings to the listener later on the session's task queue. Any other type merges a session
 * config.
 */
package app.camera.quirk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Surface;

import app.errors.ErrorReporter;
import app.navigation.NavigationBridge;
import app.navigation2.CameraMode;
import app.navigation2.CameraState;
import app.navigation2.CarMapController;
import app.navigation2.CarPresentation;
import app.navigation2.GeoPosition;
import app.navigation2.MapConfig;
import app.navigation2.NavigationState;
import app.navigation2.StopState;
import app.navigation2.TrackRenderer;
import app.translate.Route;
import collections.NavigationListener;
import correction.Correction;
import correction.CorrectionLookup;
import devices.CharacteristicsView;
import devices.TrackComparator;
import format.TrackFormat;
import formatutil.MediaFormats;
import http2.H2ErrorCode;
import http2.H2ReaderTask;
import http2.H2Settings;
import http2.H2Stream;
import http2.Http2Session;
import imaging.DynamicRange;
import media.EncoderCallback;
import merge.ConfigMerger;
import metadata.MetadataEntry;
import muxing.TrackEntry;
import muxing.TrackException;
import muxing.TrackMuxer;
import muxing.TrackRegistry;
import platform.LogPlatform;
import profiles.DynamicRangeProfiles;
import profiles.ProfileTable;
import quality.CameraInfo;
import quality.QualityResult;
import quality.VideoQuality;
import recording.MuxerState;
import session.SessionConfigSource;
import tasks.TaskQueues;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import androidx.car.app.SurfaceContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SwitchTask
        implements Function0
{
	/**
	 * Types 0 to 11 pick an explicit case, and every other value, negative ones included, falls to
	 * the default config merge.
	 */
	public final int type;
	public final Object target;
	public final Object argument;
	/**
	 * Nothing checks that target and argument suit the type. A mismatch shows up only in invoke()
	 * as a ClassCastException.
	 */
	public SwitchTask(int type, Object target, Object argument)
	{
		this.type = type;
		this.target = target;
		this.argument = argument;
	}
	@Override
	public final Object invoke()
	{
		// Cases run only for their side effects return Unit.INSTANCE. The others return the
		// computed value.
		switch ( this.type )
		{
			case 0:
				( (NavigationListener)this.target ).remove( (CameraListener)this.argument );
				return Unit.INSTANCE;
			case 1:
				( (CameraManager)this.target ).unregisterAvailabilityCallback( (CameraAvailabilityCallback)this.argument );
				return Unit.INSTANCE;
			// Reads the manager stored in the monitor, so the callback is unregistered from the
			// same manager it was registered with.
			case 2:
				((CameraStatusMonitor)this.target).cameraManager.unregisterAvailabilityCallback( (CameraAvailabilityCallback)this.argument );
				return Unit.INSTANCE;
			case 3:
				( (CameraManager)this.target ).unregisterAvailabilityCallback( (CameraAvailabilityCallback)this.argument );
				return Unit.INSTANCE;
			// Yields an empty QualityResult in four cases: the camera has no corrections, it
			// reports no dynamic ranges, none of its ranges has an encoder profile, or no quality
			// finds a usable size.
			case 4:
			{
				CorrectionLookup cam2CorrectionsLookup = (CorrectionLookup)this.target;
				CameraInfo cameraInfo = (CameraInfo)this.argument;
				String cameraId = cameraInfo.cameraId;
				CharacteristicsView cameraCharacteristics = cameraInfo.characteristics;
				// This is only a null check on the lookup, because find is called statically with
				// the camera id.
				cam2CorrectionsLookup.getClass();
				Correction cam2Corrections = CorrectionLookup.find( cameraId );
				QualityResult result;
				if ( cam2Corrections == null )
				{
					result = new QualityResult();
				}
				else
				{
					Set dynamicRanges = cameraCharacteristics.supportedDynamicRanges();
					dynamicRanges.getClass();
					if ( dynamicRanges.isEmpty() )
					{
						result = new QualityResult();
					}
					else
					{
						cameraId.getClass();
						// Dynamic ranges that have at least one encoder profile for this camera
						Set profiledRanges = new LinkedHashSet();
						// A dynamic range counts as profiled when at least one encoder table holds
						// a non-empty profile set for this camera id.
						for ( Map.Entry entry : (Set<Map.Entry>)( (Map)DynamicRangeProfiles.byDynamicRange.getValue() ).entrySet() )
						{
							DynamicRange dynamicRange = (DynamicRange)entry.getKey();
							ProfileTable profileTable = (ProfileTable)entry.getValue();
							ArrayList profiles = new ArrayList();
							for ( Map profilesByCamera : (Collection<Map>)profileTable.byEncoder.values() )
							{
								Set cameraProfiles = (Set)profilesByCamera.get( cameraId );
								if ( cameraProfiles != null )
								{
									profiles.addAll( cameraProfiles );
								}
							}
							if ( !profiles.isEmpty() )
							{
								profiledRanges.add( dynamicRange );
							}
						}
						// For example, if the camera reports ranges A and B and only A is
						// profiled, A alone is kept.
						Set commonRanges = CollectionsKt.intersect( dynamicRanges, profiledRanges );
						if ( commonRanges.isEmpty() )
						{
							result = new QualityResult();
						}
						else
						{
							List outputSizes = cameraCharacteristics.outputSizes( ImageFormat.PRIVATE );
							outputSizes.getClass();
							// Sizes the set from the list length, or from 12 when the size is
							// unknown, so that filling it does not rehash.
							int capacity = MapsKt.mapCapacity( CollectionsKt.collectionSizeOrDefault( outputSizes, 12 ) );
							HashSet supportedSizes = new HashSet( capacity );
							CollectionsKt.toCollection( outputSizes, supportedSizes );
							// Only entries that really are VideoQuality instances survive the copy
							// from VALUES.
							ArrayList allQualities = new ArrayList( VideoQuality.VALUES );
							ArrayList videoQualities = new ArrayList();
							for ( Object item : allQualities )
							{
								if ( item instanceof VideoQuality )
								{
									videoQualities.add( item );
								}
							}
							// First size of each quality that the camera outputs and the corrections allow
							ArrayList qualitySizes = new ArrayList();
							// Each quality's sizes are tried in their listed order and the first
							// match wins. If a quality lists 3840x2160 before 4096x2160 and both
							// pass, 3840x2160 is kept.
							for ( Object item : videoQualities )
							{
								VideoQuality quality = (VideoQuality)item;
								Size matchingSize = null;
								Iterator iterator = quality.sizes.iterator();
								while ( iterator.hasNext() )
								{
									Size size = (Size)iterator.next();
									if ( supportedSizes.contains( size ) && cam2Corrections.supports( size.getWidth(), size.getHeight() ) )
									{
										matchingSize = size;
										break;
									}
								}
								if ( matchingSize != null )
								{
									qualitySizes.add( new Pair( quality, matchingSize ) );
								}
							}
							Map sizeByQuality = MapsKt.toMap( qualitySizes );
							// Even with common ranges present, an empty size map gives an empty
							// result.
							result = sizeByQuality.isEmpty() ? new QualityResult() : new QualityResult( commonRanges, sizeByQuality );
						}
					}
				}
				return result;
			}
			// target is only tested for null and picks between the two event names. It is never
			// read otherwise.
			case 5:
			{
				String event;
				if ( this.target == null )
				{
					event = "tracking_session_status";
				}
				else
				{
					event = "tracking_session_fix";
				}
				JSONObject payload = (JSONObject)this.argument;
				payload.getClass();
				return NavigationBridge.request( event, payload );
			}
			// Does nothing when the container has no surface yet. Density is dpi / 160, so 320 dpi
			// gives a zoom scale of 2.0.
			case 6:
			{
				SurfaceContainer surfaceContainer = (SurfaceContainer)this.target;
				CarMapController carMapController = (CarMapController)this.argument;

				Surface surface = surfaceContainer.getSurface();

				if ( surface != null )
				{
					SurfaceContainer previousSurface = carMapController.surface;
					Context context = carMapController.context;
					carMapController.surface = surfaceContainer;
					float density = (float)surfaceContainer.getDpi() / 160.0f;
					carMapController.zoomScale = density;
					carMapController.trackRenderer = new TrackRenderer( density );
					// visibleArea is filled first so that fullArea, when also empty, copies the
					// whole surface rectangle on the first attach.
					if ( carMapController.visibleArea.isEmpty() )
					{
						float width = (float)surfaceContainer.getWidth();
						float height = (float)surfaceContainer.getHeight();
						carMapController.visibleArea = new RectF( 0.0f, 0.0f, width, height );
					}
					if ( carMapController.fullArea.isEmpty() )
					{
						RectF visibleArea = carMapController.visibleArea;
						carMapController.fullArea = new RectF( visibleArea );
					}
					VirtualDisplay display = carMapController.display;
					// An existing display is reused only if a surface was attached before. It is
					// repointed when the Surface object differs and is always resized to the new
					// size and dpi.
					if ( ( display != null ) && ( previousSurface != null ) )
					{
						if ( previousSurface.getSurface() != surface )
						{
							display.setSurface( surface );
						}

						display.resize( surfaceContainer.getWidth(), surfaceContainer.getHeight(), surfaceContainer.getDpi() );
						carMapController.showMap();
					}
					else
					{
						// Otherwise a virtual display and presentation are created. On any failure
						// the controller is released and pendingShow is set to true, and showMap
						// still runs either way.
						try
						{
							DisplayManager displayManager = (DisplayManager)context.getSystemService( DisplayManager.class );
							VirtualDisplay virtualDisplay = displayManager.createVirtualDisplay( "WeddingCarMap", surfaceContainer.getWidth(), surfaceContainer.getHeight(), surfaceContainer.getDpi(), surface, 8);
							carMapController.display = virtualDisplay;
							Display display2 = virtualDisplay.getDisplay();
							// getDisplay() returning null throws here and is caught as a failure
							// below.
							display2.getClass();
							CarPresentation presentation = new CarPresentation( carMapController, context, display2 );
							presentation.show();
							carMapController.presentation = presentation;
							carMapController.pendingShow = false;
						}
						catch ( Throwable t )
						{
							Log.w( "WeddingCar", "Car map display failed, drawing directly", t );
							carMapController.release();
							carMapController.pendingShow = true;
						}

						carMapController.showMap();
					}
				}
				return Unit.INSTANCE;
			}
			// Stores the navigation state, snaps the vehicle onto the route, derives heading and
			// follow state, then redraws the map.
			case 7:
			{
				CarMapController controller = (CarMapController)this.target;
				NavigationState navigationState = (NavigationState)this.argument;
				controller.navState = navigationState;
				CameraState cameraState = controller.cameraState;

				Route navigationTrack = navigationState.route;
				GeoPosition vehiclePos = navigationState.position;

				MapConfig mapConfig;
				if ( ( navigationTrack != null ) && ( vehiclePos != null ) )
				{
					double lat = vehiclePos.latitude;
					double lon = vehiclePos.longitude;

					StopState marker = navigationState.guidance;

					int markerIndex = 0;

					if ( marker != null )
					{
						markerIndex = marker.stepIndex;
					}

					double[] trackMeterY = navigationTrack.mercatorY;
					double[] trackMeterX = navigationTrack.mercatorX;
					double[] trackSamples = navigationTrack.lats;
					// A route with fewer than two samples has no segment, so there is no map
					// config.
					if ( trackSamples.length < 2 )
					{
						mapConfig = null;
					}
					else
					{
						// The current step's maneuver point ends the search. With no such point
						// the search runs to the last sample, and the end is clamped to at least 1
						// so that one segment exists.
						Integer markerOffset = navigationTrack.maneuverPointIndex( markerIndex );
						int offset;

						if ( markerOffset != null )
						{
							offset = markerOffset.intValue();
						}
						else
						{
							offset = trackSamples.length - 1;
						}

						if ( offset < 1 )
						{
							offset = 1;
						}

						int previousOffset = 0;
						if ( markerIndex > 0 )
						{
							Integer p = navigationTrack.maneuverPointIndex( markerIndex - 1 );
							if ( p != null )
							{
								previousOffset = p.intValue();
							}
						}

						// The search starts at the previous step's maneuver point, capped at end -
						// 1. For steps whose maneuver points are 10 and 25, segments 10 to 24 are
						// checked.
						int segmentStart = previousOffset;
						if ( segmentStart > offset - 1 )
						{
							segmentStart = offset - 1;
						}

						double earthRadius = 6378137.0;

						// Web Mercator coordinates of the vehicle
						double vehicleMeterX = lon * earthRadius * Math.PI / 180.0;
						// Latitude is clamped to plus or minus 85 degrees so the tan and log stay
						// finite near the poles.
						double vehicleMeterY = earthRadius * Math.log( Math.tan( Math.PI / 4.0 + RangesKt.coerceIn( lat, -85.0, 85.0 ) * Math.PI / 360.0 ));

						double nearestDistance = Double.MAX_VALUE;
						int nearestIndex = segmentStart;
						double nearestSegmentFraction = 0.0;

						for ( int i = segmentStart; i < offset; i++ )
						{
							double segmentStartX = trackMeterX[ i ];
							double segmentStartY = trackMeterY[ i ];

							double segmentDX = trackMeterX[i + 1] - segmentStartX;
							double segmentDY = ((trackMeterY[i + 1]) - segmentStartY);

							double segmentLengthSq = segmentDX * segmentDX + segmentDY * segmentDY;

							double normalized = 0.0;

							// A zero-length segment keeps fraction 0, so its distance is measured
							// to its start point.
							if ( segmentLengthSq > 0.0 )
							{
								// Projects the vehicle onto the segment and clamps the fraction to
								// 0..1, so the nearest point never leaves the segment.
								normalized = RangesKt.coerceIn(((vehicleMeterY - segmentStartY) * segmentDY + (vehicleMeterX - segmentStartX) * segmentDX) / segmentLengthSq, 0.0, 1.0);
							}

							double nearestX = segmentStartX + segmentDX * normalized;
							double nearestY = segmentStartY + segmentDY * normalized;

							double distance = Math.hypot(nearestX - vehicleMeterX, nearestY - vehicleMeterY);
							if ( distance < nearestDistance )
							{
								nearestDistance = distance;
								nearestIndex = i;
								nearestSegmentFraction = normalized;
							}
						}

						// Mercator lengths grow by 1/cos(lat), so multiplying by cos(lat) gives
						// roughly ground meters. At 60 degrees, 200 Mercator meters become 100
						// meters.
						double offsetMeters = Math.cos(lat * Math.PI / 180.0) * nearestDistance;

						double[] trackDistances = navigationTrack.distances;
						double startDistance = trackDistances[ nearestIndex ];
						// Distance along the route is interpolated between the cumulative
						// distances of the segment's two ends, using the same fraction as the
						// point.
						double trackDistance = startDistance + (trackDistances[nearestIndex + 1] - startDistance) * nearestSegmentFraction;
						double interpolatedTrackX = trackMeterX[ nearestIndex ] + (trackMeterX[nearestIndex + 1] - trackMeterX[nearestIndex]) * nearestSegmentFraction;
						double interpolatedTrackY = trackMeterY[ nearestIndex ] + (trackMeterY[nearestIndex + 1] - trackMeterY[nearestIndex]) * nearestSegmentFraction;

						mapConfig = new MapConfig( nearestIndex, trackDistance, offsetMeters, interpolatedTrackX, interpolatedTrackY );
					}
					// A vehicle 300 m or more off the route gets no config. A NaN offset also
					// fails the < test and is dropped.
					if ( ( mapConfig == null ) || !( mapConfig.offsetMeters < 300.0 ) )
					{
						mapConfig = null;
					}
				}
				else
				{
					mapConfig = null;
				}
				controller.mapConfig = mapConfig;
				long now = SystemClock.elapsedRealtime();
				boolean moving = false;
				GeoPosition carPos = null;
				if ( vehiclePos != null )
				{
					double lon = vehiclePos.longitude;
					double lat = vehiclePos.latitude;
					double speed = navigationState.speedMps;
					// At 2 m/s or more the vehicle is moving and the map is heading-up. lastUpdate
					// is -1 while no stop timer runs.
					if ( speed >= 2.0 )
					{
						moving = true;
					}
					if ( moving )
					{
						cameraState.lastUpdate = -1L;
						cameraState.headingUp = true;
					}
					else if ( speed < 1.0 )
					{
						if ( cameraState.lastUpdate < 0L )
						{
							cameraState.lastUpdate = now;
						}
						if ( ( now - cameraState.lastUpdate ) >= 5000L )
						{
							cameraState.headingUp = false;
						}
					}
					// With no reported bearing, one is derived from the last stored position once
					// the vehicle has moved more than 8 m. Failing that, it is taken from the
					// route direction between points 15 m behind and 15 m ahead.
					Double vehicleBearing = vehiclePos.bearing;
					if ( vehicleBearing == null )
					{
						carPos = cameraState.vehiclePosition;
						if ( carPos != null )
						{
							double carLatitude = carPos.latitude;
							double carLongitude = carPos.longitude;
							double latRad = lat * 0.017453292519943295;
							// Haversine distance from the last recorded position
							double latSin = Math.sin((lat - carLatitude) * 0.017453292519943295 / 2.0);
							double cosProduct = Math.cos(latRad) * Math.cos(carLatitude * 0.017453292519943295);
							double lonSin = Math.sin((lon - carLongitude) * 0.017453292519943295 / 2.0);
							// 12742000 is twice a 6371000 m radius, so this is the haversine
							// great-circle distance in meters. The clamp keeps sqrt and asin
							// inside their domains despite rounding.
							double distanceMeters = Math.asin(Math.sqrt( RangesKt.coerceIn( lonSin * lonSin * cosProduct + latSin * latSin, 0.0, 1.0 ) )) * 12742000.0;
							if ( distanceMeters > 8.0 )
							{
								// Initial bearing from the last recorded position to the vehicle
								double lonDelta = (lon - carLongitude) * 0.017453292519943295;
								double carLatRad = carLatitude * 0.017453292519943295;
								double bearingDegrees = Math.atan2( Math.cos( latRad ) * Math.sin( lonDelta ), Math.sin( latRad ) * Math.cos( carLatRad ) - Math.cos( lonDelta ) * ( Math.cos( latRad ) * Math.sin( carLatRad ) ) ) * 180.0 / Math.PI;
								// atan2 gives degrees in -180..180. Adding 360 and taking the
								// remainder maps that to 0..360, so -90 becomes 270.
								vehicleBearing = Double.valueOf( ( bearingDegrees + 360.0 ) % 360.0 );
							}
							else
							{
								vehicleBearing = null;
							}
						}
						else
						{
							vehicleBearing = null;
						}
						if ( vehicleBearing == null )
						{
							if ( ( mapConfig != null ) && ( navigationTrack != null ) )
							{
								double trackDistance = mapConfig.distance;
								Pair behind = navigationTrack.positionAtDistance( trackDistance - 15.0 );
								Pair ahead = navigationTrack.positionAtDistance( trackDistance + 15.0 );
								// The angle is atan2 of the first-component difference over the
								// second-component difference, in degrees, normalized to 0..360.
								vehicleBearing = Double.valueOf( ( Math.atan2( ((Number)ahead.getFirst()).doubleValue() - ((Number)behind.getFirst()).doubleValue(), ((Number)ahead.getSecond()).doubleValue() - ((Number)behind.getSecond()).doubleValue() ) * 180.0 / Math.PI + 360.0 ) % 360.0 );
							}
							else
							{
								vehicleBearing = null;
							}
						}
					}
					// The stored position moves only after more than 8 m, so small GPS jitter
					// leaves the anchor used for bearings in place.
					carPos = cameraState.vehiclePosition;
					if ( carPos != null )
					{
						double carLatitude = carPos.latitude;
						double carLongitude = carPos.longitude;
						double latSin = Math.sin((lat - carLatitude) * 0.017453292519943295 / 2.0);
						double cosProduct = Math.cos(lat * 0.017453292519943295) * Math.cos(carLatitude * 0.017453292519943295);
						double lonSin = Math.sin((lon - carLongitude) * 0.017453292519943295 / 2.0);
						double distanceMeters = Math.asin(Math.sqrt( RangesKt.coerceIn( lonSin * lonSin * cosProduct + latSin * latSin, 0.0, 1.0 ) )) * 12742000.0;
						if ( distanceMeters > 8.0 )
						{
							cameraState.vehiclePosition = vehiclePos;
						}
					}
					else
					{
						cameraState.vehiclePosition = vehiclePos;
					}
					// The bearing is applied only while moving. The first bearing is taken as is,
					// and later ones are smoothed.
					if ( ( vehicleBearing != null ) && moving )
					{
						double smoothedBearing;
						if ( !cameraState.locked )
						{
							smoothedBearing = vehicleBearing.doubleValue();
						}
						else
						{
							double lastBearing = cameraState.pitch;

							// Adding 540, taking mod 360 and subtracting 180 gives the signed
							// shortest turn. From 350 to 10: 200 becomes 20, 60% of it is 12, and
							// the result is 2 degrees.
							double relativeRotation = vehicleBearing.doubleValue() - lastBearing + 540.0;

							// Move 60% of the shortest rotation towards the new bearing
							smoothedBearing = ( ( ( relativeRotation % 360.0 ) - 180.0 ) * 0.6 + lastBearing + 360.0 ) % 360.0;
						}
						cameraState.pitch = smoothedBearing;
						cameraState.locked = true;
					}
				}

				// Inactive navigation forces FOLLOW mode and a target zoom of 0. This happens only
				// when the mode differs, so an existing FOLLOW zoom is left alone.
				if ( !navigationState.isActive() && ( cameraState.mode != CameraMode.FOLLOW ) )
				{
					cameraState.mode = CameraMode.FOLLOW;
					cameraState.targetZoom = 0.0;
				}
				controller.showMap();
				return Unit.INSTANCE;
			}
			// Adds one track for the encoder's output format to the muxer and returns its id, or
			// null after reporting a TrackException.
			case 8:
			{
				EncoderCallback callback = (EncoderCallback)this.target;
				MediaFormat mediaFormat = (MediaFormat)this.argument;
				MuxerState state = (MuxerState)callback.sink;
				state.getClass();
				TrackMuxer muxer = (TrackMuxer)state.muxer;
				android.support.v4.media.session.b_2.i( !state.released );
				int trackId;
				try
				{
					if ( false )
					{
						throw (TrackException)null;
					}
					// -Float.MAX_VALUE marks a missing capture-rate key, and then no fps metadata
					// is written.
					float captureRate = MediaFormats.getFloat( mediaFormat, "capture-rate", -Float.MAX_VALUE );
					if ( captureRate != -Float.MAX_VALUE )
					{
						// For example, 120.0f has bits 0x42F00000, stored as bytes 42 F0 00 00.
						int bits = Float.floatToIntBits( captureRate );
						// Big-endian bytes of the capture rate
						byte[] fpsBytes = { (byte)( bits >> 24 ), (byte)( bits >> 16 ), (byte)( bits >> 8 ), (byte)bits };
						muxer.addMetadata( new MetadataEntry( "com.android.capture.fps", fpsBytes, 23 ) );
					}
					TrackFormat trackFormat = MediaFormats.toFormat( mediaFormat );
					TrackRegistry trackRegistry = muxer.trackRegistry;
					// Ids are handed out in sequence. If nextTrackId is 0, this track gets 0 and
					// the next one gets 1.
					trackId = muxer.nextTrackId;
					muxer.nextTrackId = trackId + 1;
					trackRegistry.getClass();
					TrackEntry track = new TrackEntry( trackId, trackFormat );
					List list = trackRegistry.sortedTracks;
					list.add( track );
					// The registry list is re-sorted after every add, so it stays ordered by
					// TrackComparator while muxer.tracks keeps insertion order.
					Collections.sort( list, new TrackComparator(2 ) );
					muxer.tracks.add( track );
				}
				catch ( TrackException e )
				{
					ErrorReporter.report( e );
					return null;
				}
				return Integer.valueOf( trackId );
			}
			// Hands a new stream to the session listener. If that throws IOException, the failure
			// is logged and the stream is closed with PROTOCOL_ERROR, and an error from that close
			// is ignored.
			case 9:
			{
				Http2Session session = (Http2Session)this.target;
				H2Stream stream = (H2Stream)this.argument;
				try
				{
					if ( false )
					{
						throw (IOException)null;
					}
					session.listener.onStream(stream);
				}
				catch ( IOException e )
				{
					LogPlatform.INSTANCE.log( 4, "Http2Connection.Listener failure for " + session.name, e );
					try
					{
						if ( false )
						{
							throw (IOException)null;
						}
						stream.close( H2ErrorCode.PROTOCOL_ERROR, e );
					}
					catch ( IOException ignored )
					{
					}
				}

				return Unit.INSTANCE;
			}
			// Merges the peer's new settings into the stored ones, sends them to the writer,
			// adjusts every stream's write window by the change in window size, and schedules a
			// type 11 task to notify the listener.
			case 10:
			{
				H2ReaderTask readerTask = (H2ReaderTask)this.target;
				H2Settings settings = (H2Settings)this.argument;
				Ref.ObjectRef settingsRef = new Ref.ObjectRef();
				H2Stream[] streams = null;
				long j = 0;

				Http2Session conn = readerTask.session;

				// The writer lock is taken before the session lock, and both are held while the
				// settings are stored and applied.
				synchronized ( conn.writer )
				{
					synchronized ( conn )
					{
						H2Settings previousConfig = conn.peerSettings;
						H2Settings combinedConfig = new H2Settings();
						previousConfig.getClass();

						// For setting ids 0 to 9, the old values are copied first and then the
						// received values override them. Ids absent from the new mask keep their
						// previous value.
						for ( int i = 0; i < 10; i++ )
						{
							if ( ( 1 << i & previousConfig.mask ) != 0 )
							{
								combinedConfig.set( i, previousConfig.values[i]);
							}
						}

						for ( int i = 0; i < 10; i++ )
						{
							if ( ( 1 << i & settings.mask ) != 0 )
							{
								combinedConfig.set( i, settings.values[i]);
							}
						}

						// The holder lets the scheduled type 11 task read the same merged settings
						// later.
						settingsRef.element = combinedConfig;

						// For example, a window of 65535 raised to 1048576 gives a change of
						// 983041, which is added to each stream.
						j = (long)combinedConfig.windowSize() - previousConfig.windowSize();

						// Streams are copied to an array only when the window changed and streams
						// exist, so their windows can be updated after the session lock is
						// released.
						if ( ( j != 0L ) && !conn.streams.isEmpty() )
						{
							Map value = conn.streams;
							H2Stream[] empty = new H2Stream[0];
							streams = (H2Stream[])value.values().toArray( empty );
						}

						H2Settings decidedConfig = (H2Settings)settingsRef.element;
						decidedConfig.getClass();

						conn.peerSettings = decidedConfig;

						TaskQueues.schedule( conn.taskQueue, conn.name + " onSettings", 0L, new SwitchTask( 11, conn, settingsRef ), 6 );
					}

					try
					{
						conn.writer.applySettings( (H2Settings)settingsRef.element );
					}
					catch ( IOException e )
					{
						// Failing to apply the settings closes the whole connection with
						// PROTOCOL_ERROR as both codes.
						conn.close( H2ErrorCode.PROTOCOL_ERROR, H2ErrorCode.PROTOCOL_ERROR, e );
					}

				}

				if ( streams != null )
				{
					for ( H2Stream stream : streams )
					{
						synchronized ( stream )
						{
							stream.writeWindow += j;

							// Only a growing window wakes threads waiting on the stream, since a
							// shrink gives them no room to proceed.
							if ( j > 0L )
							{
								stream.notifyAll();
							}
						}
					}
				}
				return Unit.INSTANCE;
			}
			// Runs on the session task queue after type 10 and passes the merged settings to the
			// listener.
			case 11:
			{
				Http2Session session = (Http2Session)this.target;
				Ref.ObjectRef settingsRef = (Ref.ObjectRef)this.argument;
				session.listener.onSettings( session, (H2Settings)settingsRef.element );
				return Unit.INSTANCE;
			}
			// Every type not listed above, negative ones included, merges the source's config with
			// the given list and returns the result.
			default:
			{
				SessionConfigSource source = (SessionConfigSource)this.target;
				List list = (List)this.argument;
				return ConfigMerger.merge( source.config, list );
			}
		}
	}
}
