/*
 * Computes the integer points along the segment between two given points. setPoint stores the
 * results in shared static fields, and getKx, getKy and getk then return them. getK sets the
 * shared vertical flag, and setPoint reads that flag to pick its branch. Each call to setPoint
 * replaces the stored arrays, so read them before the next call. Index 0 always holds the first
 * point (x,y), and the last index holds the second point.
 */
package Tool;

//类说明：  求一个含两点的线上的点（斜率正负无穷大除外）
public class PointOrPoint {

	private static int[] Kx;
	private static int[] Ky;
	//k是2个点的斜率，bol_vertical是判断是否垂直的
	private static float k;
	private static int direction=-1;
	private static boolean bol_vertical = false;	
//---------------------------------------------------------------------------------------------------------------------------------------//
	//根据2个点确定斜率	
	private static float getK(int x,int y,int x1,int y1){
		float k=0;
		// A vertical line reports k = 0, so callers must test bol_vertical rather than k.
		if(x1-x==0){
			bol_vertical=true;
			k=0;
		}else{
			bol_vertical=false;
			k=((float)y1-y)/(x1-x);
		}
		return k;
	}	
	//根据第1个点和斜率确定B
	private static float getB(int x,int y,float k){		
		// Intercept from y = kx + b; for example, point (2,6) with k = 3 gives b = 0.
		float b = y-(x*k);
		return b;
	}	
	//void  返回点信息
		public static void setPoint(int x,int y,int x1,int y1){
			k = getK(x,y,x1,y1);	
			if (bol_vertical) {
				//垂直1
				if (y1 > y) {
					Kx = new int[y1 - y + 1];
					Ky = new int[y1 - y + 1];
					//同向
					for (int i = 0; i <= y1 - y; i++) {
						Kx[i] = x;
						Ky[i] = y+i;
					}
				}
				//垂直2
				else{
					Kx = new int[y - y1 + 1];
					Ky = new int[y - y1 + 1];
					//反向
					for(int i=0;i<=y-y1;i++){
						Kx[i]=x;
						Ky[i]=y-i;					
					}
				}						
			} 
			else {
				float b = getB(x, y, k);			
				//k 大于1
				if (k > 1) {
					//同向
					if (y < y1) {
						// For example, (0,0)→(2,6): k = 3, b = 0, length 7; i = 3 gives Kx =
						// (int)(1) = 1 and Ky = 3.
						Kx = new int[y1 - y + 1];
						Ky = new int[y1 - y + 1];
						for (int i = 0; i <= y1 - y; i++) {
							Kx[i] = (int) (i / k + x);
							Ky[i] = (int) (k * (x + i / k) + b);						
						}
					} 
					//反向
					else if(y>x){
						Kx = new int[y - y1 + 1];
						Ky = new int[y - y1 + 1];
						for (int i = 0; i <= y - y1; i++) {
							// Fills from the end, so i = 0 lands on the second point; for example,
							// (2,6)→(0,0) puts (0,0) at index 6 and (2,6) at index 0.
							Kx[y-y1-i] = (int) (i / k + x1);
							Ky[y-y1-i] = (int) (k * (x1 + i / k) + b);						
						}						
					}
					//反向
					else{
						Kx = new int[y - y1 + 1];
						Ky = new int[y - y1 + 1];
						for (int i = y-y1; i >=0; i--) {
							Kx[y-y1-i] = (int) (i / k + x1);
							Ky[y-y1-i] = (int) (k * (x1 + i / k) + b);						
						}	
					}
				}
				//k小于1
				else{
					//同向
					if(x<=x1){									
						int z ;
						// z is the longer of the y drop or the x rise, giving one sample per unit
						// along that axis; for example, (0,0)→(4,2): z = 4, Kx = i, Ky =
						// (int)(0.5·i), so i = 3 gives (3,1).
						if(y-y1>x1-x){
							z = y-y1;
						}else{
							z = x1-x;
						}					
						Kx = new int[z + 1];
						Ky = new int[z + 1];
						for (int i = 0; i <= z; i ++) {
							if(y-y1>x1-x){
								Kx[i] = (int) (i / ( -k) + x);
								Ky[i] = (int) (k * (x + i / ( -k)) + b);
							}else{
								Kx[i]=i + x;
								Ky[i]=(int)(k * (x+i)+b);
							}
						}
					}
					//反向
					else{
						int z ;
						if(x-x1<y1-y){
							z = y1-y;
						}else{
							z = x-x1;
						}					
						Kx = new int[z + 1];
						Ky = new int[z + 1];
						// Indexing with z-i keeps the first point at index 0; for example,
						// (4,2)→(0,0): z = 4, index 0 gets (4,2) and index 4 gets (0,0).
						for (int i = z; i >= 0; i --) {
							if(x-x1<y1-y){
								Kx[z-i] = (int) (i / ( -k) + x1);
								Ky[z-i] = (int) (k * (x1 + i / ( -k)) + b);
							}else{
								Kx[z-i]=i + x1;
								Ky[z-i]=(int)(k * (x1+i)+b);
							}
						}
					}
				}			
			}		
		}
//---------------------------------------------------------------------------------------------------------------------------------------//
		public static int[] getKx(){
			// Returns the stored array itself, which the next setPoint call replaces.
			return Kx;
		}
		public static int[] getKy(){
			return Ky;
		}
		public static float getk(){
			return k;
		}
}
