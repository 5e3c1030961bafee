/*
 * Holds a wayfinding result split into per-level Path segments, each a list of Step distances,
 * together with a measurement unit and totals. Code in this package fills it through the protected
 * add and set methods.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.maps.internal.mapscreen.DistanceUnit;

public class WayfindingPath
{
    /**
     * Segments, kept in the order addPath received them.
     */
    private List<Path> mPath;

    private DistanceUnit mMeasurementUnit;

    private float mTotalDistance;
    private int mTotalTime;

    public float getTotalDistance()
    {
        return mTotalDistance;
    }

    public int getTotalTime()
    {
        return mTotalTime;
    }

    protected WayfindingPath()
    {
        mPath = new ArrayList<>();
    }

    protected void addPath(Path path)
    {
        mPath.add(path);
    }

    protected void setMeasurementUnit(int unit)
    {
        // Only code 1 maps to Imperial; 0, 2 or any other value gives Metric.
        switch (unit)
        {
            case 1:
                mMeasurementUnit = DistanceUnit.Imperial;
                break;

            default:
                mMeasurementUnit = DistanceUnit.Metric;
                break;
        }
    }

    public List<Path> getPath()
    {
        // Returns the internal list itself, so a caller's changes alter this path.
        return mPath;
    }

    public DistanceUnit getMeasurementUnit()
    {
        // Gives Metric when setMeasurementUnit was never called.
        return mMeasurementUnit == null ? DistanceUnit.Metric : mMeasurementUnit;
    }

    public static class Path
    {
        private List<Step> mSteps;
        private int mLevel;


        protected Path(int lvl)
        {
            mLevel = lvl;
            mSteps = new ArrayList<>();
        }

        protected void addStep(Step step)
        {
            mSteps.add(step);
        }

        public List<Step> getSteps()
        {
            return mSteps;
        }

        public int getLevel()
        {
            return mLevel;
        }

    }

    public static class Step
    {
        private float mDistance;


        protected Step(float distance)
        {
            mDistance = distance;
        }

        public float getDistance()
        {
            return mDistance;
        }
    }
}
