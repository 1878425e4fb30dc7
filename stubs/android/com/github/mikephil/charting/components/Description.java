// Stand-in for MPAndroidChart's Description (the chart's description text, the renderer not
// rebuilt here): only the settings of ComponentBase are used.
package com.github.mikephil.charting.components;

/**
 * Adds nothing; MPAndroidChart's Description also holds the text and its position.
 */
public class Description extends ComponentBase {
}
