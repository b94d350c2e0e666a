package com.velterex.massdensity;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.MouseInfo;
import com.velterex.greenfoot.World;

import java.util.Random;

/**
 * A draggable object. Once it is dropped over the glass it falls and floats under a simple
 * buoyancy model read from Latar.
 */
public class Benda extends Actor {

    private int id = 0;
    private int dy = 0;
    private boolean dragged = false;
    private int rx = 0; //reference x
    private int ry = 0;//reference y
    private int posx = 0;
    private int posy = 0;
    private double massajenis = 0;
    private double volume = 1;
    private int maxkiri = 0;
    private int maxkanan = 0;
    private int maxbawah = 0;
    private boolean tenggelam = false;
    private boolean pernahTenggelam = false;
    /**
     * py is the exact vertical position, v the velocity, a gravity and dt the time step; a and dt
     * are set in addedToWorld.
     */
    private double py=0,v=0,a=0,dt=0;

    public Benda() {
        id = 0;
        dy = 0;
    }

    public Benda(int ID) {
        id = ID;
    }

    public double getMassaJenis() {
        return massajenis;
    }

    public double getVolume() {
        return volume;
    }

    /**
     * Saves the spawn point so a failed drop can snap back to it. The id selects image
     * batu<id>.png, the bounds and the volume and density ranges; other ids keep volume 1 and
     * density 0.
     */
    public void addedToWorld(World w) {
        posx = getX();
        posy = getY();
        a = 9.8;
        dt = 0.5;
        GreenfootImage gambarbd = new GreenfootImage("batu" + id + ".png");
        this.setImage(gambarbd);
        if (id == 0) {
            maxkiri = -61;
            maxkanan = 123;
            maxbawah = 185;
            // For a draw k, volume is 25 + 25k, e.g. k = 2 gives 75.
            volume = 25 + Greenfoot.getRandomNumber(4) * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(9) * 0.25;
        } else if (id == 1) {
            maxkiri = -63;
            maxbawah = 205;
            maxkanan = 125;
            volume = 25 + Greenfoot.getRandomNumber(3) * 25;
            massajenis = 0.01 + Greenfoot.getRandomNumber(9) * 0.25;
        } else if (id == 2) {
            maxkiri = -34;
            maxbawah = 179;
            maxkanan = 91;
            volume = 25 + Greenfoot.getRandomNumber(4) * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(9) * 0.25;
        } else if (id == 3) {
            maxkiri = -88;
            maxbawah = 188;
            maxkanan = 549;
            volume = 25 + Greenfoot.getRandomNumber(4) * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(9) * 0.25;
        } else if (id == 4) {
            maxkiri = -73;
            maxbawah = 191;
            maxkanan = 535;
            volume = 25 + Greenfoot.getRandomNumber(3) * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(9) * 0.25;
        } else if (id == 5) {
            maxkiri = -81;
            maxbawah = 219;
            maxkanan = 142;
            volume = 25 + Greenfoot.getRandomNumber(2) * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(5) * 0.25;
        } else if (id == 6) {
            maxkiri = -99;
            maxbawah = 204;
            maxkanan = 142;
            // The 0.5 * 25 term makes the step 12.5, e.g. a draw of 3 gives 12.5 + 37.5 = 50.
            volume = 12.5 + Greenfoot.getRandomNumber(4) * 0.5 * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(10) * 0.25;
        } else if (id == 7) {
            maxkiri = -127;
            maxbawah = 213;
            maxkanan = 188;
            volume = 12.5 + Greenfoot.getRandomNumber(5) * 0.5 * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(10) * 0.25;
        } else if (id == 8) {
            maxkiri = -112;
            maxbawah = 225;
            maxkanan = 173;
            volume = 12.5 + Greenfoot.getRandomNumber(6) * 0.5 * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(10) * 0.25;
        } else if (id == 9) {
            maxkiri = -80;
            maxbawah = 206;
            maxkanan = 139;
            volume = 12.5 + Greenfoot.getRandomNumber(6) * 0.5 * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(10) * 0.25;
        } else if (id == 10) {
            maxkiri = -33;
            maxbawah = 196;
            maxkanan = 92;
            volume = 37.5 + Greenfoot.getRandomNumber(8) * 0.5 * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(15) * 0.25;
        } else if (id == 11) {
            maxkiri = -80;
            maxbawah = 206;
            maxkanan = 139;
            volume = 12.5 + Greenfoot.getRandomNumber(6) * 0.5 * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(10) * 0.25;
        } else if (id == 12) {
            maxkiri = -76;
            maxbawah = 197;
            maxkanan = 135;
            volume = 12.5 + Greenfoot.getRandomNumber(6) * 0.5 * 25;
            massajenis = 0.25 + Greenfoot.getRandomNumber(10) * 0.25;
        } else if (id == 13) {
            Random rand = new Random();
            maxkiri = -92;
            maxbawah = 223;
            maxkanan = 155;
            // Continuous values instead of steps: volume falls in [12.5, 132.5) and density in
            // [0.01, 3.01).
            volume = 12.5 + rand.nextDouble() * 120;
            massajenis = 0.01 + rand.nextDouble() * 3;
        } else if (id == 14) {
            Random rand = new Random();
            maxkiri = -118;
            maxbawah = 238;
            maxkanan = 176;
            volume = 12.5 + rand.nextDouble() * 60;
            massajenis = 0.01 + rand.nextDouble() * 2;
        } else if (id == 15) {
            Random rand = new Random();
            maxkiri = -82;
            maxbawah = 209;
            maxkanan = 144;
            volume = 12.5 + rand.nextDouble() * 120;
            massajenis = 0.01 + rand.nextDouble() * 3;
        } else if (id == 16) {
            Random rand = new Random();
            maxkiri = -110;
            maxbawah = 224;
            maxkanan = 171;
            volume = 12.5 + rand.nextDouble() * 120;
            massajenis = 0.01 + rand.nextDouble() * 3;
        } else if (id == 17) {
            Random rand = new Random();
            maxkiri = -63;
            maxbawah = 191;
            maxkanan = 123;
            volume = 37.5 + rand.nextDouble() * 95;
            massajenis = 0.01 + rand.nextDouble() * 3;
        } else if (id == 18) {
            Random rand = new Random();
            maxkiri = -121;
            maxbawah = 229;
            maxkanan = 182;
            volume = 12.5 + rand.nextDouble() * 60;
            massajenis = 0.01 + rand.nextDouble() * 3;
        } else if (id == 19) {
            Random rand = new Random();
            maxkiri = -126;
            maxbawah = 231;
            maxkanan = 185;
            volume = 12.5 + rand.nextDouble() * 40;
            massajenis = 0.01 + rand.nextDouble() * 3;
        }
    }

    public int getMaxKiri() {
        return maxkiri;
    }

    public int getMaxKanan() {
        return maxkanan;
    }

    public int getMaxBawah() {
        return maxbawah;
    }

    /**
     * Mass is density times volume, e.g. 1.5 * 50 = 75.
     */
    public double getMassa() {
        return massajenis * volume;
    }

    public int getDy() {
        return dy;
    }

    public void move() {
        // d is the lowest py allowed: the glass y plus this object's maxbawah offset.
        int d = ((Latar) this.getWorld()).getGelas().getY() + getMaxBawah();
        //cek apakah benda tercelup ke dalam air
        double terceluplebih = ((Latar) this.getWorld()).bendaTercelup();

        double y = py;
        double acc = a;
        //jika tercelup sebagian dari ukuran benda, percepatan benda dipengaruhi massa jenis air
        if (terceluplebih >= 0.3) {
            // Once set, this flag stays true and stops the object from rising above the surface.
            if (!pernahTenggelam)pernahTenggelam=true;
            //kedalaman benda di bawah permukaan air dibagi tinggi air
            double waterY = ((Latar)this.getWorld()).getWater().getY();
            double waterH = ((Latar)this.getWorld()).getWater().getImage().getHeight();
            // y1 is the depth below the water's top edge (centre y minus half the height); f is
            // that depth as a fraction of the water height.
            double y1 = py - (waterY-waterH*0.5);
            double f = y1/waterH;
            // At f = 0 this is a. At f = 1 it is -a*(2 - ratio), so a density equal to water gives
            // -a (upward) and twice water gives 0.
            acc = (1.0-f)*a -a*(2-massajenis/((Latar)this.getWorld()).getWater().getMassaJenis())*f;
        }
        // The position uses the old velocity, e.g. v = 0, acc = 9.8, dt = 0.5 moves py by 1.225.
        py = py + v*dt + 0.5*acc*dt*dt;
        double tempv = v;
        v += acc*dt;
        // Averages the new and old velocity and scales by 0.48 to damp motion, e.g. (4.9 + 0) *
        // 0.48 = 2.352.
        v = (v + tempv)*0.48;

        if (py > d){
            //jika menyentuh dasar gelas maka pantul
            v = -0.5*v;
            py = d;
        }
        if (pernahTenggelam){
            //jika sudah pernah tercelup, benda tidak boleh naik melewati permukaan air
            double waterY = ((Latar)this.getWorld()).getWater().getY();
            double waterH =
                    ((Latar)this.getWorld()).getWater().getImage().getHeight();
            double y1 = waterY - waterH*0.5;
            // Clamps py to the water's top edge and sends the object back down with 0.9 of its
            // speed.
            if (py < y1){
                py = (int) y1;
                v *= -0.9;
            }
        }
        // Redraws only after a move of at least one pixel and never draws below d. The submerged
        // fraction times volume is then passed to Latar; negative fractions are skipped.
        if (Math.abs(y-py)>=1){
            this.setLocation(getX(),(py>d)?d:(int)Math.round(py));
            //cek tingkat ketercelupan benda
            double ketercelupan = ((Latar) this.getWorld()).bendaTercelup();
            if (ketercelupan >= 0) {
                ((Latar) this.getWorld()).setVolTambahan(ketercelupan*volume);
            }
        }
    }

    public void act() {
        // Drag and drop are handled only until the object is released into the glass. After that
        // tenggelam stays true and only move() runs.
        if (tenggelam==false){
            if (Greenfoot.mouseDragged(this)) {
                MouseInfo posmouse = Greenfoot.getMouseInfo();
                if (dragged == false) {
                    dragged = true;
                    // The first drag event stores the offset from the pointer so the object does
                    // not jump to the cursor.
                    rx = getX() - posmouse.getX();
                    ry = getY() - posmouse.getY();
                } else {
                    setLocation(posmouse.getX() + rx, posmouse.getY() + ry);
                }
            }
        }
        if (tenggelam==false){
            if (Greenfoot.mouseDragEnded(this)) {
                dragged = false;
                boolean dalamGelas = ((Latar) this.getWorld()).cekDiatas(this);
                if (!dalamGelas) {
                    // A drop outside the glass returns the object to its spawn point.
                    setLocation(posx, posy);
                } else {
                    tenggelam = true;
                    ((Latar) this.getWorld()).makeDepan();
                    // The fall starts from rest at the current drawn y.
                    v = 0;
                    py = getY();
                }
            }
        }
        if (tenggelam == true) {
            move();
        }
    }
}
