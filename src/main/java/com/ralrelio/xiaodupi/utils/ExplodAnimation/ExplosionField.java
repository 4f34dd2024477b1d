/*
 * A custom View that draws every ParticleAnimator in its public particles list on each onDraw
 * pass, in list order. The list starts empty. Anything that fills it must also get the view
 * redrawn before the particles appear.
 */
package com.ralrelio.xiaodupi.utils.ExplodAnimation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.ParticleAnimator;
import unnamed.DensityUtils;

@SuppressLint({"NewApi"})
public class ExplosionField extends View
{
	
	// A two-entry array that initLocation fills, giving both entries the same pixel value.
	public int[] location;
	public List<ParticleAnimator> particles;
	
	public ExplosionField(Context paramContext, AttributeSet paramAttributeSet,
                          int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
		this.particles = new ArrayList();
		this.location = new int[2];
		initLocation();
	}
	
	public final void initLocation()
	{
		// 32 dp in pixels, as ParticleAnimator sizes its particles, fills both entries.
		Arrays.fill(this.location, DensityUtils.dpToPx(32));
	}
	
	@Override
	public void onDraw(Canvas paramCanvas)
	{
		super.onDraw(paramCanvas);
		// Later animators in the list paint over earlier ones. The loop ends by returning once the
		// iterator is exhausted.
		Iterator localIterator = this.particles.iterator();
		for (; ; )
		{
			if (!localIterator.hasNext())
				return;
			((ParticleAnimator) localIterator.next())
					.drawParticles(paramCanvas);
		}
	}
	
	
}
