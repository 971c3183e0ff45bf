/*
 * Draws a ring that expands around its centre and fades, then removes itself. The ring attaches to
 * the given entity on the update thread and animates in onManagedUpdate, taking one step whenever
 * more than 5 ms have passed since the last.
 */
package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class aniHinhTron extends Sprite
{
	// ~
	// Variables
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	int count;
	Entity entity;
	private long currentTick, lastTick;

	// ~
	// Constructor
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	public aniHinhTron(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom, Entity et)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);
		entity = et;
		count = 0;
		lastTick = currentTick = System.currentTimeMillis();

		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				entity.attachChild(aniHinhTron.this);
			}
		});

	}

	// ~
	// Methods
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);

		currentTick = System.currentTimeMillis();

		if (currentTick - lastTick > 5)
		{
			lastTick = currentTick;

			if (count < 20)
			{			
				// Growing by 4 while shifting by -2 keeps the centre fixed, so a 20x20 ring ends
				// at 100x100 after 20 steps.
				setWidth(getWidth() + 4);
				setHeight(getHeight() + 4);
				setPosition(getX() - 2, getY() - 2);
				if(count>10)
				{
					// Fades only on steps 11 to 19, nine steps of 0.03, so a ring starting opaque
					// ends at alpha 0.73.
					setAlpha(getAlpha()-0.03f);
				}
				count++;
			} else
			{
				// Once count reaches 20, the teardown is posted to the update thread.
				ResourcesManager.getInstance();
				ResourcesManager.activity.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						dispose();
						clearUpdateHandlers();
						detachSelf();
						entity.detachChild(aniHinhTron.this);
					}
				});

			}

		}

	}
}
