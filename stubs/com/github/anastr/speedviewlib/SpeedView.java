package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for speedviewlib's SpeedView gauge (not served): a plain view that keeps three colourable
 * sections, the maximum speed, the tremble flag and the speed it shows.
 */
public class SpeedView extends View {
    private final List<Section> sections = new ArrayList<>();
    private float maxSpeed = 100;
    private boolean withTremble = true;
    private float speed;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            sections.add(new Section());
        }
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    public void setSpeedAt(float speed) {
        this.speed = Math.min(Math.max(speed, 0), maxSpeed);
        invalidate();
    }

    public void speedTo(float speed) {
        setSpeedAt(speed);
    }
}
