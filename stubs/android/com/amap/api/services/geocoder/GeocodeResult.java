// Small working replacement of AMap search's GeocodeResult, the result of the forward geocoding
// that GeocodeSearch.OnGeocodeSearchListener names: nothing here asks for forward geocoding, so it
// holds nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
